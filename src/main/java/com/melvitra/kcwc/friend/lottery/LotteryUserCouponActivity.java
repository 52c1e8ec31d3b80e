/*
 * Lists the current user's lottery coupons, filtered by the lottery id from the "id" extra when
 * one is given. Pull-to-refresh and the first load both reset page and call loadCoupons, which
 * posts the token and lottery_id. On a successful response with a non-zero count it reverses the
 * items in every group, then builds a fresh adapter for the list. Error codes show the server
 * message as a toast, and both paths end the refresh and close the loading dialog.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.LotteryUserCouponAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.ActivityLotteryUseCouponBinding;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.lotteryUserCouponModel;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryUserCouponActivity extends DbActivity<ActivityLotteryUseCouponBinding> {
    /**
     * Read from the "id" extra; when it is null or empty, no lottery_id parameter is sent.
     */
    String lotteryId;
    /**
     * Reset to 1 by findTitleViews and incremented by loadNextPage.
     */
    int page=1;
    /**
     * Built once and reused for every request, so the token stays the one read on the first load.
     */
    Map<String, String> params;
    LotteryUserCouponAdapter adapter;

    public static void start(Context context, String lotteryId){
        Intent intent =new Intent(context, LotteryUserCouponActivity.class);
        intent.putExtra("id",lotteryId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_lottery_use_coupon;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        findViewById(R.id.split).setVisibility(View.INVISIBLE);

        lotteryId = getIntent().getStringExtra("id");
        // Only pull-to-refresh is used.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                findTitleViews();
            }
        });

        findTitleViews();
    }

    public void findTitleViews(){
        page=1;
        loadCoupons();
    }

    public void loadNextPage(){
        page++;
        loadCoupons();
    }

    public void finishLoading(boolean isSuccess){
        binding.refreshLayout.finishRefresh(isSuccess);
        binding.refreshLayout.finishLoadMore(isSuccess);
    }

    private void showCoupons(final List<lotteryUserCouponModel.ListBean> couponDataList) {
        // Each successful load replaces the adapter with a new one over the new data; its action
        // listener does nothing.
        adapter = new LotteryUserCouponAdapter(
                context,
                couponDataList,
                new LotteryUserCouponAdapter.OnActionListener() {
                    @Override
                    public void onAction(LotteryUserCouponAdapter.ACTION_TYPE type, int section, int section1, int section2, boolean status) {
                    }
                }
        );
        binding.dataList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    private void loadCoupons() {
        showLoadingDialog();

        if(params==null) {
            params = new HashMap<>();
            params.put("token", UserUtil.getToken(context));
        }
        // lottery_id is written again on every call, overwriting the same key.
        if(!TextUtils.isEmpty(lotteryId)){
            params.put("lottery_id", lotteryId);
        }
        ServiceFactory.getApiService().mycodelists(
                params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Hands the subscription to the base class through addDisposable.
                        LotteryUserCouponActivity.this.addDisposable(disposable);
                    }
                }).subscribe(new Consumer<ResponseMessage<lotteryUserCouponModel>>() {
            @Override
            public void accept(ResponseMessage<lotteryUserCouponModel> responseBody) throws Exception {

                if (responseBody.statusCode == 0) {
                    finishLoading(true);
                    // A count of zero shows the empty view and leaves the previous adapter in
                    // place.
                    if (responseBody.data != null && responseBody.data.count >0) {
                        binding.emptyContent.setVisibility(View.GONE);

                        // Show each group's coupons in reverse order
                        for (lotteryUserCouponModel.ListBean listBean:responseBody.data.list){
                            List<lotteryUserCouponModel.ListBean.ItemsBean> couponList=listBean.items;
                            if(couponList!=null && !couponList.isEmpty() && couponList.size()>0){
                                // The reversal happens in place before the adapter sees the list,
                                // so items [a, b, c] are shown as [c, b, a].
                                Collections.reverse(couponList);
                            }
                        }

                        showCoupons(responseBody.data.list);
                    } else {
                        binding.emptyContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a non-zero status the refresh ends as failed, and the server's
                    // statusMessage is shown as a toast.
                    finishLoading(false);
                    ToastUtil.show(context, responseBody.statusMessage);
                }
                // The loading dialog is closed with a delay on both the success path and the error
                // path.
                dismissLoadingDelayed();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                dismissLoadingDelayed();
                finishLoading(false);
            }
        });
    }


    @Override
    protected void setupTitleBar(ImageButton backBtn, FunctionView rightImgbtn, TextView titleView) {
        setBackClickListener(backBtn);
        titleView.setText("锦鲤抽奖券");
    }
}
