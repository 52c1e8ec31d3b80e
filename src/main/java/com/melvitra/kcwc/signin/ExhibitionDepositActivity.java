/*
 * Shows and pays the booth deposit of one exhibition application. The server's deposit status is
 * loaded on every resume and drawn by showDeposit. A tap on pay asks the presenter for a deposit
 * order, and showDepositOrder opens OrderPayActivity with the order number. When that screen is
 * left, the next onResume reloads the status, so the button and the status text follow the server.
 */
package com.melvitra.kcwc.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.ExhibitionDepositModel;
import com.melvitra.kcwc.mvp.presenter.ExhibitionDepositPresenter;
import com.melvitra.kcwc.mvp.view.ExhibitionDepositView;
import com.melvitra.kcwc.see.sale.release.OrderPayActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * The booth deposit of one exhibition application, opened from a sale row of SaleMgrListActivity.
 * Extras: "id" the apply id, "title" the hall and park ("hall/park"), "name" the show time.
 * It shows the deposit as the server has it; paying creates (or reuses) the deposit order and
 * hands its order number to OrderPayActivity, so the deposit stays unpaid until the server has the
 * payment's result. The status is read again when the screen comes back.
 */
public class ExhibitionDepositActivity extends BaseActivity implements ExhibitionDepositView {

    /**
     * The apply id comes from the "id" extra, and 0 is used when the extra is missing.
     */
    private int applyId;
    private String placeTitle;
    private String timeName;

    private TextView placeView;
    private TextView timeView;
    private TextView amountView;
    private TextView statusView;
    private TextView payView;
    private ExhibitionDepositPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyId = getIntent().getIntExtra("id", 0);
        placeTitle = getIntent().getStringExtra("title");
        timeName = getIntent().getStringExtra("name");
        setContentView(R.layout.activity_exhibition_deposit);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            titleTv.setText("展位押金");
        }
    }

    @Override
    protected void setUpViews() {
        placeView = (TextView) findViewById(R.id.deposit_place);
        timeView = (TextView) findViewById(R.id.deposit_time);
        amountView = (TextView) findViewById(R.id.deposit_amount);
        statusView = (TextView) findViewById(R.id.deposit_status);
        payView = (TextView) findViewById(R.id.deposit_pay);
        // Missing title or name extras are shown as empty text rather than "null".
        placeView.setText(placeTitle == null ? "" : placeTitle);
        timeView.setText(timeName == null ? "" : timeName);
        payView.setOnClickListener(this);
        // The pay button stays hidden until showDeposit has seen an unpaid status.
        payView.setVisibility(View.GONE);
        // onResume and onClick use the presenter without a null check, so it must be attached
        // before the first resume.
        presenter = new ExhibitionDepositPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, including the return from OrderPayActivity, so a
        // finished payment hides the pay button.
        presenter.getDeposit(UserUtil.getToken(mContext), applyId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.deposit_pay) {
            // The reply arrives in showDepositOrder.
            presenter.createDepositOrder(UserUtil.getToken(mContext), applyId);
        }
    }

    @Override
    public void showDeposit(ExhibitionDepositModel deposit) {
        // An empty amount is shown as "¥0"; "500" is shown as "¥500".
        amountView.setText("¥" + (TextUtils.isEmpty(deposit.amount) ? "0" : deposit.amount));
        // Status 1 means paid and 2 means refunded. Every other value, 0 included, counts as
        // unpaid and is the only case that shows the pay button.
        switch (deposit.status) {
            case 1:
                statusView.setText("已支付");
                payView.setVisibility(View.GONE);
                break;
            case 2:
                statusView.setText("已退还");
                payView.setVisibility(View.GONE);
                break;
            default:
                statusView.setText("未支付");
                payView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showDepositOrder(ExhibitionDepositModel deposit) {
        // Without an order number, the screen only shows a toast and stays open.
        if (TextUtils.isEmpty(deposit.orderSn)) {
            ToastUtil.showToast(mContext, "押金订单创建失败");
            return;
        }
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        // The order number is passed as the "id" extra.
        intent.putExtra("id", deposit.orderSn);
        startActivity(intent);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.showToast(mContext, "网络异常，请稍后再试");
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null when setUpViews never ran, so it is detached only if it exists.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
