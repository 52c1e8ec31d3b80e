/*
 * Shows the details of one points transaction. onCreate stores the record id and an int extra from
 * the launching intent, then sets the layout. setUpViews binds the views, attaches an
 * IntegralDataPresenter and requests the record detail using that id and the user's token. The
 * presenter's showData callback casts the result to TransactionRecordModel and passes it to
 * showRecord, which fills the views according to whether the record is a purchase or a sale.
 */
package com.melvitra.kcwc.me.integral.orgintegral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.TransactionRecordModel;
import com.melvitra.kcwc.mvp.presenter.IntegralDataPresenter;
import com.melvitra.kcwc.mvp.view.IntegralDataView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

public class TransactionRecordActivity extends BaseActivity implements IntegralDataView {

    protected ImageButton backButton;

    protected TextView titleText;

    protected FunctionView functionButton;

    protected View splitView;

    protected RelativeLayout titleLayout;

    protected TextView numsView;

    protected TextView unitTypeView;

    protected TextView behaviorView;

    protected TextView transactionTypeView;

    protected TextView priceView;

    protected TextView outOrInView;

    protected TextView outOrInContentView;

    protected TextView operatorView;

    protected TextView timeView;
    IntegralDataPresenter presenter;
    private String recordId = "";
    private int recordType;
    private TextView typeView;

    @Override
    public void showData(Object o) {
        // showData expects the presenter to deliver a TransactionRecordModel; any other object
        // makes this cast throw a ClassCastException.
        TransactionRecordModel model = (TransactionRecordModel) o;
        showRecord(model);
    }


    @Override
    protected void setUpViews() {
        bindViews();
        presenter = new IntegralDataPresenter();
        presenter.attachView(this);
        // The request uses recordId as it was stored in onCreate. Without an "id" extra,
        // getStringExtra yields null, and that null is passed on here.
        presenter.getTransactionRecordDetail(recordId, UserUtil.getToken(mContext));
    }

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView functionButton, TextView titleText) {
        backEvent(backButton);
        titleText.setText("积分记录详情");
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.showToast(mContext, "系统异常");
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        recordId = intent.getStringExtra("id");
        recordType = intent.getIntExtra("data", -1);
        super.setContentView(R.layout.activity_transaction_record);
    }

    public void showRecord(TransactionRecordModel model) {
        // pay 1 marks a purchase: a plus sign, the buy-side labels and the buying organisation.
        // pay 2 marks a sale: a minus sign, the sell-side labels and the selling organisation. Any
        // other value leaves those views as the layout set them, while the operator, price and
        // time are still filled.
        int pay = model.pay;
        if (pay == 1) {
            numsView.setTextColor(mRes.getColor(R.color.text_color20));
            numsView.setText("+" + model.points);
            behaviorView.setText("买入");
            transactionTypeView.setText("购买价格");
            outOrInView.setText("买方");
            outOrInContentView.setText(model.buyOrgName + "");
        } else if (pay == 2) {
            behaviorView.setText("售出");
            numsView.setTextColor(mRes.getColor(R.color.text_color10));
            numsView.setText("-" + model.points);
            transactionTypeView.setText("出售价格");
            outOrInView.setText("卖方");
            outOrInContentView.setText(model.saleOrgName + "");
        }
        // The operator field shows buyName for sales as well as purchases.
        operatorView.setText(model.buyName);
        priceView.setText(model.price + "");
        timeView.setText(model.payTime);
    }


    /**
     * This must run after the layout is set, because findViewById returns null for views that are
     * not yet inflated. setUpViews calls it before the presenter request, so the views exist by
     * the time showRecord fills them.
     */
    private void bindViews() {
        backButton = (ImageButton) findViewById(R.id.title_bar_back);
        titleText = (TextView) findViewById(R.id.title_bar_text);
        functionButton = (FunctionView) findViewById(R.id.title_function_btn);
        splitView = findViewById(R.id.split);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        numsView = (TextView) findViewById(R.id.nums);
        unitTypeView = (TextView) findViewById(R.id.unitTypeTv);
        typeView = (TextView) findViewById(R.id.typeTv);
        behaviorView = (TextView) findViewById(R.id.behavior);
        transactionTypeView = (TextView) findViewById(R.id.transactionTypeTv);
        priceView = (TextView) findViewById(R.id.price);
        outOrInView = (TextView) findViewById(R.id.outOrInTv);
        outOrInContentView = (TextView) findViewById(R.id.outOrInContent);
        operatorView = (TextView) findViewById(R.id.operator);
        timeView = (TextView) findViewById(R.id.time);
    }
}
