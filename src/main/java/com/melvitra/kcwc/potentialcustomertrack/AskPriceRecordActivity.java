/*
 * Shows a customer's enquiry records one month at a time. initViews reads the customer id, sets
 * the current year and month, and loads that month. changeMonth steps across year boundaries and
 * loads again. Each load sends the token, user_id and a yyyy-MM date to getmore, and a successful
 * response replaces all the adapter's items. Tapping a record opens the car discovery detail for
 * its series.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CustomerEnquiryAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.AskPriceRecordBinding;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CustomerInfoModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 询价 更多记录
 */
public class AskPriceRecordActivity extends DbActivity<AskPriceRecordBinding> implements View.OnClickListener{

    /**
     * Created on the first load and reused. token and user_id stay fixed, and only "date" is
     * overwritten on later loads.
     */
    Map<String, String> params;
    Calendar calendar;
    String customerId;
    /**
     * Year and month as sent in the request and shown in timeText, with the month zero-padded.
     */
    String yearMonth;
    int year;
    int month;
    CustomerEnquiryAdapter adapter;
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ask_price_record;
     }

    public static void start(Context context,String id){
        Intent intent = new Intent(context,AskPriceRecordActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        customerId = getIntent().getStringExtra("id");
        binding.image.setOnClickListener(this);
        binding.icon.setOnClickListener(this);
        calendar= Calendar.getInstance();
        year=calendar.get(Calendar.YEAR);
        // Calendar.MONTH starts at 0, so adding 1 gives months 1 to 12.
        month=calendar.get(Calendar.MONTH)+1;
        adapter =new CustomerEnquiryAdapter(null, new CustomerEnquiryAdapter.OnEnquiryClickListener() {
            @Override
            public void onItemClick(CustomerInfoModel.EnquiryBean enquiryBean, int position) {
                // When a record has no car_type, "car" is used.
                GotoModuleUtils.openCarDiscoveryDetail(context,enquiryBean.car_series_id,TextUtils.isEmpty(enquiryBean.car_type)?"car":enquiryBean.car_type);
            }
        });
        binding.recordList.setAdapter(adapter);
        findTitleViews();
        // Months below 10 get a leading zero, so month 3 becomes "-03" and month 11 stays "-11".
        yearMonth = year+"-"+(month<10?("0"+month):(month+""));
        binding.timeText.setText(yearMonth);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bar_before://之前
                changeMonth(false);
                break;
            case R.id.bar_next:// 下一月
                changeMonth(true);
                break;
        }
    }
    /**
     * Steps one month forward or back and wraps the year. Going back from month 1 gives month 12
     * of the previous year; going forward from month 12 gives month 1 of the next year. Every
     * other month just moves by one. It then hides the footer and reloads for the new month.
     */
    private void changeMonth(boolean isNext){
        binding.footerText.setVisibility(View.GONE);
        if (month==12){
            if (isNext){
                year++;
                month=1;
            }else {
                month--;
            }
        }else if (month==1){
            if (isNext){
                month++;
            }else {
                year--;
                month=12;
            }
        }else {
            if (isNext){
                month++;
            }else {
                month--;
            }
            Log.e("--Calendar.MONTH-11-",""+month);
        }
        Log.e("--Calendar.MONTH--",""+month);
        Log.e("--Calendar.Year--",""+year);
        yearMonth=(year+"-"+(month<10?("0"+month):(month+"")));
        binding.timeText.setText(yearMonth);
        findTitleViews();

    }


    /**
     * Loads the records for the month in yearMonth and shows a loading dialog until the response
     * arrives.
     */
    private void findTitleViews() {

        if (this.params == null) {
            params = new HashMap<>();
            params.put("token", UserUtil.getToken(context));
            params.put("user_id",customerId);
        }
        // The date is added only when yearMonth is set; initViews sets it before its first call
        // here.
        if (!TextUtils.isEmpty(yearMonth)) {
            this.params.put("date", yearMonth);
        }
        showLoadingDialog();

        final Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onNetworkError(throwable);
            }
        };

        final Consumer<ResponseMessage<List<CustomerInfoModel.EnquiryBean>>> onResponse = new Consumer<ResponseMessage<List<CustomerInfoModel.EnquiryBean>>>() {
            @Override
            public void accept(ResponseMessage<List<CustomerInfoModel.EnquiryBean>> responseMessage) throws Exception {
               dismissLoadingDelayed();
                // A statusCode of 0 means success and replaces every row. Any other code keeps the
                // current rows and shows the server's statusMessage.
                if (responseMessage.statusCode == 0) {
                    adapter.replaceItems(responseMessage.data);
                }else {
                    ToastUtil.show(context,responseMessage.statusMessage);
                }
             }
        };

        final Consumer<Disposable> onSubscribe = new Consumer<Disposable>() {

            @Override
            public void accept(Disposable disposable) throws Exception {
                // The subscription is registered through addDisposable when the request is
                // subscribed.
                addDisposable(disposable);

            }
        };

        ServiceFactory.getApiService().getmore(params).compose(RxSchedulers.<ResponseMessage<List<CustomerInfoModel.EnquiryBean>>>io_main()).doOnSubscribe(onSubscribe).subscribe(onResponse, onError);
    }



    @Override
    protected void setupTitleBar(ImageButton mTitleBackBtn, FunctionView mTitleFuncBtn, TextView mTitleTxt) {
        // Only the back button is set up; the title text is left unchanged.
        setBackClickListener(mTitleBackBtn);
    }
}
