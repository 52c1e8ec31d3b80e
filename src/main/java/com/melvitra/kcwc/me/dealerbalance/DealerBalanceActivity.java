/*
 * Shows a dealer's wallet screen with the balance and four entry rows: top-up, withdrawal, account
 * checking and bank cards. initViews binds the views, routes every row click to this activity, and
 * attaches a DealerWalletPresenter. Each onResume asks that presenter for balances using the
 * user's token; the result comes back through showData, which stores the model, records the
 * pay-password state and prints the money. Until that first result arrives, clicks only show a
 * loading toast; afterwards, top-up and withdrawal go to pay-password setup unless the state
 * equals PWD_SET.
 */
package com.melvitra.kcwc.me.dealerbalance;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.me.dealerbalance.setpaypwd.SettingPayPwdActivity;
import com.melvitra.kcwc.mvp.model.AccountBalanceModel;
import com.melvitra.kcwc.mvp.presenter.DealerWalletPresenter;
import com.melvitra.kcwc.mvp.view.DealerWalletView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 经销商小金库
 */
public class DealerBalanceActivity extends BaseActivity implements DealerWalletView {

    /**
     * Created once in initViews and reused on every onResume, so the balance and password state
     * are fetched again after returning from another screen such as password setup.
     */
    private DealerWalletPresenter presenter;
    /**
     * The isPwd value that means a pay password exists; any other loaded value sends top-up and
     * withdrawal to SettingPayPwdActivity instead.
     */
    private static final int PWD_SET = 1;
    /** -1 while loading, otherwise the pay password state from the balance data */
    private int pwdState = -1;

    /**
     * 余额
     **/
    protected TextView balanceText;

    /**
     * 充值
     **/
    protected ImageView prePaidIcon;
    protected RelativeLayout prePaidLayout;

    /**
     * 我要提现
     **/
    protected ImageView withdrawCashIcon;
    protected RelativeLayout withdrawCashLayout;

    /**
     * 账务查询
     **/
    protected ImageView accountCheckingIcon;
    protected RelativeLayout accountCheckingLayout;

    @Override
    public void showData(Object data) {
        // The cast assumes the presenter delivers an AccountBalanceModel; any other type throws
        // ClassCastException here.
        setBalance((AccountBalanceModel) data);
    }

    @Override
    protected void setUpViews() {
        initViews();
    }

    @Override
    protected void titleBarCallback(ImageButton leftImgBtn, FunctionView rightImgBtn, TextView titleTextView) {
        titleTextView.setText("小金库");
        titleTextView.setTextSize(16);

        rightImgBtn.addTextViewWithColor("明细", R.color.white, 14);
        rightImgBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToastUtil.startActivity(mContext, BalanceStatementActivity.class);
            }
        });

        backEvent(leftImgBtn);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_balance);

    }

    private void initViews() {
        balanceText = (TextView) findViewById(R.id.balanceTv);
        prePaidIcon = (ImageView) findViewById(R.id.img);
        prePaidLayout = (RelativeLayout) findViewById(R.id.prePaidLayout);
        // All four rows share this activity's onClick, which tells them apart by view id.
        prePaidLayout.setOnClickListener(this);

        withdrawCashIcon = (ImageView) findViewById(R.id.img2);
        withdrawCashLayout = (RelativeLayout) findViewById(R.id.withdrawCashLayout);
        withdrawCashLayout.setOnClickListener(this);

        accountCheckingIcon = (ImageView) findViewById(R.id.img3);
        accountCheckingLayout = (RelativeLayout) findViewById(R.id.accountCheckingLayout);
        accountCheckingLayout.setOnClickListener(this);

        findViewById(R.id.myBankCardLayout).setOnClickListener(this);

        presenter = new DealerWalletPresenter();
        presenter.attachView(this);
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on every resume, so pwdState picks up a newly set pay password without restarting
        // the screen.
        presenter.getAccountBalances(UserUtil.getToken(mContext));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Before the first showData, pwdState is still -1, so no row opens, not even account
        // checking or bank cards, which don't depend on the password.
        if(pwdState == -1) {
            ToastUtil.showToast(mContext, "正在加载数据...");
            return;
        }
        switch (id) {
            case R.id.prePaidLayout:
                // For example, isPwd 1 opens PrePaidActivity, while isPwd 0 opens
                // SettingPayPwdActivity.
                if(pwdState == PWD_SET)
                ToastUtil.startActivity(mContext, PrePaidActivity.class);
                else
                    ToastUtil.startActivity(mContext,SettingPayPwdActivity.class);
                break;
            case R.id.withdrawCashLayout:
                Map<String,Serializable> map2 = new HashMap<>();
                if(pwdState == PWD_SET) {
                    // Withdrawal receives an empty string under the "data" key.
                    map2.put("data","");
                    ToastUtil.startActivity(mContext,map2,WithdrawCashActivity.class);
                }else
                {
                    ToastUtil.startActivity(mContext,SettingPayPwdActivity.class);
                }

                break;
            case R.id.accountCheckingLayout:
                ToastUtil.startActivity(mContext, CheckingAccountActivity.class);
                break;
            case R.id.myBankCardLayout:
                Map<String,Serializable> map = new HashMap<>();
                // The bank card screen receives the raw password state, boxed as an Integer, under
                // "data".
                map.put("data", pwdState);
                ToastUtil.startActivity(mContext,map,DealerBankCardActivity.class);
                break;
        }
    }

    private void resetStatus(String masterId){

    }

    AccountBalanceModel balanceModel;
    public void setBalance(AccountBalanceModel balance){
        balanceModel = balance;
        // pwdState leaves -1 only here; a null balance would throw NullPointerException on this
        // line.
        pwdState = balance.isPwd;
        showBalance(balance);
    }


    private void showBalance(AccountBalanceModel balance) {
        // Concatenating with an empty string turns money into text by Java's default string
        // conversion, with no currency formatting.
        balanceText.setText(""+balance.money);
    }



    @Override public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);

    }

    /**
     * Failure only closes the dialog; pwdState keeps its previous value, so on a first load clicks
     * still show the loading toast until a later request succeeds.
     */
    @Override public void showLoadingTasksError() {
        dismissLoadingDialog();
    }

    @Override public Context getContext() {
        return mContext;
    }
}
