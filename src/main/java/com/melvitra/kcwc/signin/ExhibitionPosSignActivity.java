/*
 * Shows a QR code for one exhibition application and asks the presenter for its sign-in status.
 * The QR code encodes only the apply id. The status is loaded once when the views are set up and
 * again on each tap of refresh; it is not reloaded on resume. The presenter reports the result
 * through showSuccess or showFail, which set the status text.
 */
package com.melvitra.kcwc.signin;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.ExhibitionCheckStatusModel;
import com.melvitra.kcwc.mvp.presenter.ExhibitionCheckStatusPresenter;
import com.melvitra.kcwc.mvp.view.ExhibitionCheckStatusView;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 展位签到/展位打卡: the booth sign-in of one exhibition application ("id" extra, the apply id).
 * The screen shows the application's QR code, which the show staff scan to sign the booth in
 * (car/consumersale/signStatus), and asks the server for the check status of the application
 * (car/consumersale/getCheckStatus), again on each tap of the refresh button.
 */
public class ExhibitionPosSignActivity extends BaseActivity implements ExhibitionCheckStatusView {

    private int applyId;
    private ImageView qrView;
    private TextView statusView;
    private ExhibitionCheckStatusPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The apply id comes from the "id" extra, and 0 is used when it is missing.
        applyId = getIntent().getIntExtra("id", 0);
        setContentView(R.layout.activity_exhibition_pos_sign);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            titleTv.setText("展位签到");
        }
    }

    @Override
    protected void setUpViews() {
        qrView = (ImageView) findViewById(R.id.pos_sign_qr);
        statusView = (TextView) findViewById(R.id.pos_sign_status);
        findViewById(R.id.pos_sign_refresh).setOnClickListener(this);
        // The code holds the apply id as decimal text, e.g. 1203 becomes "1203". A null bitmap
        // leaves the image view unchanged.
        Bitmap qr = QrCodeUtil.createQrCode(String.valueOf(applyId));
        if (qr != null) {
            qrView.setImageBitmap(qr);
        }
        presenter = new ExhibitionCheckStatusPresenter();
        presenter.attachView(this);
        // This is the only automatic load; later loads need a tap on refresh.
        loadStatus();
    }

    private void loadStatus() {
        // Sends the apply id as text together with the signed-in user's id.
        presenter.getExhibitionCheckStatus(String.valueOf(applyId), UserUtil.getUserId(mContext));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.pos_sign_refresh) {
            loadStatus();
        }
    }

    @Override
    public void showSuccess(ExhibitionCheckStatusModel model) {
        // The model is not read; the text depends only on which callback the presenter calls.
        statusView.setText("已签到");
    }

    @Override
    public void showFail(ExhibitionCheckStatusModel model) {
        statusView.setText("未签到，请向工作人员出示二维码");
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.showToast(mContext, "获取签到状态失败");
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null when setUpViews never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
