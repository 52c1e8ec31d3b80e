/*
 * Shows my account balance and opens the top-up screen. The balance is requested in onResume for a
 * logged-in user, so it is fetched again each time the screen returns to the front. The
 * presenter's AccountBalanceModel reply sets the text.
 */
package com.melvitra.kcwc.me.mybalance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.WrapViewActivity;
import com.melvitra.kcwc.mvp.model.AccountBalanceModel;
import com.melvitra.kcwc.mvp.presenter.MyWalletPresenter;
import com.melvitra.kcwc.mvp.view.MyWalletView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * My wallet: the balance of my account and the top-up (WXPrePaidActivity). The balance is read
 * again each time the screen shows, so a finished top-up appears.
 */
public class MyBalanceActivity extends WrapViewActivity<MyWalletPresenter> implements MyWalletView {

    private TextView balanceText;

    public MyBalanceActivity() {
        super(new MyWalletPresenter());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyBalanceActivity.class);
        // A non-activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added;
        // when started from an activity, the screen joins that activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_balance);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("我的钱包");
        }
    }

    @Override
    protected void setUpViews() {
        balanceText = (TextView) findViewById(R.id.my_balance_money);
        findViewById(R.id.my_balance_prepaid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.startActivity(mContext, WXPrePaidActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When checkLogin returns false, no balance request is made and the text keeps its
        // previous value.
        if (UserUtil.checkLogin(this)) {
            presenter.getAccountBalances(UserUtil.getUid(this));
        }
    }

    @Override
    public void showData(Object obj) {
        // Other reply types are ignored; the amount is shown as received, with ￥ in front.
        if (obj instanceof AccountBalanceModel) {
            balanceText.setText("￥" + ((AccountBalanceModel) obj).money);
        }
    }
}
