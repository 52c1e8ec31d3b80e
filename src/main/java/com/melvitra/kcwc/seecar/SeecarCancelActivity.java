/*
 * Shows the car and colours of an existing order, fetched by the order id from the launching
 * intent. The cancel presenter loads the order into showCarInfo, which fills the views and keeps
 * the model. showSuccess later builds the next screen's title from that stored model, so it
 * depends on showCarInfo having run first. Both presenters are attached in setUpViews and detached
 * in onDestroy.
 */
package com.melvitra.kcwc.seecar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.NearOrg;
import com.melvitra.kcwc.mvp.model.SeecarCancelModel;
import com.melvitra.kcwc.mvp.presenter.CommitMotoOrderPresenter;
import com.melvitra.kcwc.mvp.presenter.SeecarCancelPresenter;
import com.melvitra.kcwc.mvp.view.CommitOrdeView;
import com.melvitra.kcwc.mvp.view.SeecarCancelView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewBindUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消预约页面
 */
public class SeecarCancelActivity extends BaseActivity implements CommitOrdeView, SeecarCancelView {

    private Intent intent;
    private int orderId;
    private KPlayCarApp app;
    private TextView nameTextView,outColorNameTextView,inColorNameTextView;
    private SeecarCancelModel cancelModel;
    private ImageView outImageView,inImageView;
    private CommitMotoOrderPresenter commitPresenter;
    private SeecarCancelPresenter cancelPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelseecar);
    }

    @Override
    protected void setUpViews() {
        intent = getIntent();
        // A missing id falls back to 0.
        orderId = intent.getIntExtra("id", 0);
        app = (KPlayCarApp) getApplication();
        nameTextView = (TextView) findViewById(R.id.scancelsee_nametv);
        outColorNameTextView = (TextView) findViewById(R.id.cancelsee_outcolornametv);
        inColorNameTextView = (TextView) findViewById(R.id.cancelsee_incolornametv);
        outImageView = (ImageView) findViewById(R.id.cancelsee_outimg);
        inImageView = (ImageView) findViewById(R.id.cancelsee_inimg);

        findViewById(R.id.canclesee_rebookbtn).setOnClickListener(this);

        cancelPresenter = new SeecarCancelPresenter();
        cancelPresenter.attachView(this);

        // Sends the user's token with the order id; the result arrives in showCarInfo.
        cancelPresenter.getCarOrderInfo(UserUtil.getToken(getContext()), orderId);


        // Attached with this activity as its view, but no request is started here.
        commitPresenter = new CommitMotoOrderPresenter();
        commitPresenter.attachView(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.canclesee_rebookbtn:
                break;

            default:
                break;
        }
    }

    @Override
    protected void titleBarCallback(ImageButton mLeftImgBtn, FunctionView mRightImgBtn, TextView mTitleTxtView) {
        // Wires the back button and sets the page title.
        backEvent(mLeftImgBtn);
        mTitleTxtView.setText("取消订单");
    }


    @Override
    public void showOutLook(List<CarColor> colors) {

    }

    @Override
    public void showInLook(List<CarColor> colors) {

    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Passes straight to the base class indicator.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showSuccess(int id) {
        // Finishes this screen, then opens the waiting screen with FLAG_ACTIVITY_CLEAR_TOP,
        // passing the new id.
        finish();
        Intent intent = new Intent(mContext, WaittingPriceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("id", id);
        // The title uses the same format as showCarInfo: factory, series and car names joined by
        // one space and then two, as in "A B  C". cancelModel must already be set by showCarInfo.
        intent.putExtra("title",cancelModel.factory.name + " " + cancelModel.series.name + "  " + cancelModel.car.name);
        startActivity(intent);
    }

    @Override
    public void showCommitOrderFailed(String message) {
        ToastUtil.show(getContext(), message);
    }

    @Override
    public void showNearOrglist(ArrayList<NearOrg> orgs) {

    }

    @Override
    public void showCarInfo(SeecarCancelModel cancelModel) {
        // Stored so showSuccess can rebuild the title later.
        this.cancelModel = cancelModel;
        nameTextView.setText(cancelModel.factory.name + " " + cancelModel.series.name + "  " + cancelModel.car.name);

        findViewById(R.id.cancelsee_colorlayout);

        // Colour names and colour values are bound through ViewBindUtil. Each image is drawn from
        // its value string.
        ViewBindUtil.bindAppearance(outColorNameTextView,cancelModel.out_color_name);
        ViewBindUtil.bindAppearance(inColorNameTextView,cancelModel.in_color_name);

        ViewBindUtil.bindColorImage(getContext(),inImageView,cancelModel.in_color_value);
        ViewBindUtil.bindColorImage(getContext(),outImageView,cancelModel.out_color_value);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are set in setUpViews, so this assumes setUpViews ran before the
        // activity is destroyed.
        cancelPresenter.detachView();
        commitPresenter.detachView();
    }
}
