/*
 * Confirmation screen shown after an exhibition application is submitted. It loads the order named
 * by the "id" extra and fills in support contact lines and a review-time hint. onCreate binds the
 * views and asks OrderPaysPresenter for the order detail. The presenter answers through
 * showOrderDetail, which also records applyId for the ticket button. Both the title-bar back
 * button and the system back key lead to SaleMgrListActivity instead of the previous screen.
 */
package com.melvitra.kcwc.see.sale.release;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.me.sale.MyExhibitionInfoActivity;
import com.melvitra.kcwc.me.sale.SaleMgrListActivity;
import com.melvitra.kcwc.mvp.model.OrderPayModel;
import com.melvitra.kcwc.mvp.presenter.OrderPaysPresenter;
import com.melvitra.kcwc.mvp.view.OrderPaysView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 支付成功
 */
public class WxPaySuccessActivity extends BaseActivity implements OrderPaysView {

    private TextView payDescText;
    private TextView phoneText;
    private TextView contactsText;
    private TextView successHintText;
    private TextView goTicketBtn;

    private String orderId;
    /**
     * Stays 0 until showOrderDetail runs, so a tap on the ticket button before the detail arrives
     * sends 0.
     */
    private int applyId;

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView mFunctionView, TextView titletext) {

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SaleMgrListActivity.class);
                // CLEAR_TOP drops any activities stacked above an existing SaleMgrListActivity in
                // the task, so the application screens are not returned to.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The stored user id string must parse as an int; a non-numeric value makes
                // parseInt throw NumberFormatException.
                intent.putExtra("id", Integer.parseInt(UserUtil.getUserIdString(mContext)));
                startActivity(intent);
                finish();
            }
        });

        titletext.setText("二手车主参展申请");
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderId = getIntent().getStringExtra("id");

        setContentView(R.layout.activity_wx_pay_success);

        payDescText = (TextView) findViewById(R.id.paydesc_tv);
        phoneText = (TextView) findViewById(R.id.phone);
        contactsText = (TextView) findViewById(R.id.contacts);
        successHintText = (TextView) findViewById(R.id.success_hint);

        goTicketBtn = (TextView) findViewById(R.id.goTicketBtn);
        // The activity itself is the listener, so taps arrive in onClick below, which first passes
        // them to the base class.
        goTicketBtn.setOnClickListener(this);

        OrderPaysPresenter mPresenter = new OrderPaysPresenter();
        mPresenter.attachView(this);
        // The detail is delivered through showOrderDetail, which writes into the text views, so
        // they are looked up before this request is made.
        mPresenter.getOrderDetail(UserUtil.getToken(this) , orderId );

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.goTicketBtn:
                Intent intent = new Intent(this , MyExhibitionInfoActivity.class);
                intent.putExtra("id" , applyId);
                startActivity(intent);
                break;
            default:
                break;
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
    public void showOrderDetail(OrderPayModel orderDetail) {

        // Kept for the ticket button, which opens MyExhibitionInfoActivity with this id.
        applyId = orderDetail.slaList.applyId;

        // Without a mobile number the whole phone row is hidden. The landline line below is set
        // whatever its value.
        if(TextUtil.isNotEmpty(orderDetail.config.examineMobile)) {

            phoneText.setText("客服手机号码："+orderDetail.config.examineMobile);

        }else {
            phoneText.setVisibility(View.GONE);
        }

        contactsText.setText("客服联系电话："+ orderDetail.config.examinePhone);

        // A review time of 0 or less leaves the hint text from the layout in place. A value of 3,
        // for example, produces a hint promising feedback within 3 working days.
        if(orderDetail.config.examineTime > 0) {
            String text = "参展申请提交成功，请耐心等待审核！我们将在"+orderDetail.config.examineTime+"个工作日内反馈审核结果";
            successHintText.setText( text );
        }

    }

    @Override
    public Context getContext() {

        return mContext;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        // Same navigation and user-id parsing as the title-bar back button, so both exits land on
        // SaleMgrListActivity.
        Intent intent = new Intent(mContext, SaleMgrListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("id", Integer.parseInt(UserUtil.getUserIdString(mContext)));
        startActivity(intent);
        finish();
    }
}
