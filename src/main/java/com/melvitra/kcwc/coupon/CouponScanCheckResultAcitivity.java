/*
 * Shows the outcome of writing off a coupon: on creation the activity asks a presenter for the
 * result for the coupon whose id came with the launching intent, and the presenter answers through
 * the view callbacks. A success or failure callback picks one of two layouts for a single
 * ViewStub, inflates it and fills its text fields, so only one outcome can be displayed per
 * activity instance.
 */
package com.melvitra.kcwc.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.CouponScanOffResultModel;
import com.melvitra.kcwc.mvp.presenter.CouponScanPresenter;
import com.melvitra.kcwc.mvp.view.CouponScanView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 代金券核销结果界面
 */
public class CouponScanCheckResultAcitivity extends BaseActivity implements CouponScanView {
    private TextView titleView; // 主标题
    private CouponScanPresenter presenter; // 代金券核销主持员

    private ViewStub resultStub; // 结果ViewStub


    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView rightFunctionImg,
            TextView rightTextButton) {
        rightTextButton.setText("代金券核销");
        // Keeps the title bar's right text button as the title view, so it holds the label set
        // just above.
        titleView = rightTextButton;
        backEvent(backButton);
    }

    @Override
    protected void setUpViews() {
        // Both result callbacks inflate this stub, so it must be looked up before either of them
        // runs.
        resultStub = (ViewStub)findViewById(R.id.couponcheck_viewstub);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couponcheck);

        // 获取上一页面传递的参数
        Intent intent = getIntent();

        presenter = new CouponScanPresenter();
        // The view is attached before the request so the presenter has a target for its loading
        // and result callbacks.
        presenter.attachView(this);
        // getStringExtra returns null when the caller passed no "id" extra, and the value goes to
        // the presenter unchecked.
        presenter.getScanoffResult(UserUtil.getToken(getContext()), intent.getStringExtra("id"));


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    private TextView titleTv;
    private TextView timeTv, moneyTv;
    private TextView codeTv, checkTimeTv;

    @Override
    public void showScanSuccess(CouponScanOffResultModel model) {
        // A ViewStub can be inflated only once because it replaces itself in the hierarchy, so a
        // second result callback on the same screen would throw IllegalStateException.
        resultStub.setLayoutResource(R.layout.viswstub_couponcheckresult_success);
        resultStub.inflate();

        // These fields exist only after inflation, so they are looked up here rather than in
        // setUpViews.
        titleTv = findViewById(R.id.couponche_titleTv);
        timeTv = findViewById(R.id.couponche_timeTv);
        moneyTv = findViewById(R.id.couponche_moneyTv);
        codeTv = findViewById(R.id.couponche_codeTv);
        checkTimeTv = findViewById(R.id.couponche_checkTimeTv);

        titleTv.setText(model.title);
        timeTv.setText("有效期：" + model.beginTime + "至" + model.endTime);
        moneyTv.setText("面值：" + model.denomination);
        codeTv.setText("编号：" + model.code);
        checkTimeTv.setText("核销时间：" + model.checkTime);


    }

    @Override
    public void showScanFailed(String reason) {
        resultStub.setLayoutResource(R.layout.viswstub_couponcheckresult_failed);
        resultStub.inflate();


        // The failure layout shows the reason text exactly as the presenter passed it.
        TextView reasonTv = (TextView) findViewById(R.id.coupon_checkReasonTv);
        reasonTv.setText(reason);

    }
}
