/*
 * Shows a dialog with user-analysis charts for one activity over a date range. The static show22
 * passes the activity id and the date bounds as arguments. initViews reads them and builds the
 * chart holders, the time-select holder and the model; initData then asks the model for chart
 * data. A successful response goes to bindChartData, which fills a sex pie chart and the city bar
 * chart; a server error closes the dialog, and a network error shows a retry view. Picking a new
 * range overwrites startDate and endDate and requests the data again.
 */
package com.melvitra.kcwc.me.prizeforward.useranalysis;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindingDialogFragment;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.databinding.UserAnalysisFragmentBinding;
import com.melvitra.kcwc.me.prizeforward.detail.ChartDataBean;
import com.melvitra.kcwc.me.prizeforward.detail.PFDModel;
import com.melvitra.kcwc.me.prizeforward.detail.PrizeTimeSelectViewHolder;
import com.melvitra.kcwc.me.prizeforward.detail.PrizePieViewHolder;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;

/**
 * Describe: 用户分析fragment
 */
public class UserAnalysisFragment extends BaseBindingDialogFragment<UserAnalysisFragmentBinding> {
    /**
     * Current range in yyyy-MM-dd form, first taken from the arguments and then replaced on each
     * new selection.
     */
    String startDate;
    String        endDate;
    String        activityId;
    PFDModel model;


    /**
     * 用户分析
     */
    public static void show22(FragmentManager fragmentManager,  String id,String minTime,  String time){
        // minTime and maxTime become both the initial range and the limits of the time selector,
        // so both must be yyyy-MM-dd strings that parse.
        UserAnalysisFragment userAnalysisFragment = new UserAnalysisFragment();
        Bundle               bundle               = new Bundle();
        bundle.putString("minTime", minTime);
        bundle.putString("maxTime", time);
        bundle.putString("id", id);
        userAnalysisFragment.setArguments(bundle);
        userAnalysisFragment.show(fragmentManager, UserAnalysisFragment.class.getSimpleName());
    }

    @Override
    public void close() {
        dismiss();
    }


    @Override
    protected void initData() {
        // The callbacks are value, server error, network error and subscribe, with
        // dismissLoadingDialog4 as the last action. The activity id reaches the request only
        // through model.id.
        model.getAwardforwardingChartData(startDate, endDate, true, this::bindChartData
                                          , this::onChartError,this::showNetworkError,this::onSubscribe,
                               this::dismissLoadingDialog4);
    }

    private void onChartError(String message) {
        // The server's message is dropped and the error is treated like missing data, which makes
        // bindChartData toast and close the dialog.
        bindChartData((ChartDataBean) null);
    }

    private void showNetworkError(Throwable error) {
        showError("网络异常，请检查网络");
    }

    private void onSubscribe(Disposable disposable) {
        // The loading dialog appears as soon as the request is subscribed.
        showLoadingDialog4();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prize_forward_user_analysis;
    }

    @Override
    protected void initViews() {
        // Requires the arguments Bundle that show22 sets.
        startDate = getArguments().getString("minTime");
        endDate = getArguments().getString("maxTime");
        activityId = getArguments().getString("id");

        binding.setFragment(this);
        binding.winChartBinding.setChartData(new PrizePieViewHolder(binding.winChartBinding));
        binding.timeSelectBinding.setPresenter(new PrizeTimeSelectViewHolder(binding.timeSelectBinding));
        // The holders must be attached here because bindChartData and the time selector reach them
        // later through the binding getters.
        binding.cityBarChartBinding.setData(new CityDistributionHolder(binding.cityBarChartBinding));

        model = new PFDModel(this);
        model.id = activityId;


        Calendar now    = Calendar.getInstance();
        Calendar maxDay = Calendar.getInstance();
        // Midnight is appended so the date-only strings match the yyyy-MM-dd HH:mm pattern; the
        // results bound the selectable range.
        now.setTime(DateTimeUtils.parseDate(startDate + " 00:00", "yyyy-MM-dd HH:mm"));
        maxDay.setTime(DateTimeUtils.parseDate(endDate + " 00:00", "yyyy-MM-dd HH:mm"));

        // With seven-days-only mode and this callback, each range the user picks arrives in
        // onDateRangeSelected.
        binding.timeSelectBinding.getPresenter()
                .setData(new PrizeTimeSelectViewHolder.TimeSelectConfig().setStartLimit(now)
                        .setMaxDate(maxDay)
                        .setSevenDaysOnly(true)
                        .setCallback(this::onDateRangeSelected));

        binding.emptyDataBinding.setEmptyViewHolder(new EmptyViewHolder(binding.emptyDataBinding));
    }

    private void onDateRangeSelected(Calendar selectStartTime, Calendar selectEndTime) {
        ToastUtil.log(
                new Object[]{DateTimeUtils.formatDate(selectStartTime.getTime(), "yyyy-MM-dd"), "到",
                        DateTimeUtils.formatDate(selectEndTime.getTime(), "yyyy-MM-dd")});

        String startStr = DateTimeUtils.formatDate(selectStartTime.getTime(), "yyyy-MM-dd");
        String endStr = DateTimeUtils.formatDate(selectEndTime.getTime(), "yyyy-MM-dd");
        // A pick equal to the current range, compared as yyyy-MM-dd strings, triggers no request.
        if (endStr.equals(endDate) && startStr.equals(startDate)) return;
        endDate = endStr;
        startDate = startStr;
        initData();
    }

    private void bindChartData(ChartDataBean bean) {
        // Null covers both a null bean from the model and the server-error path through
        // onChartError.
        if (bean == null) {
            ToastUtil.showToast(getContext(), "数据不存在，或者已经删除");
            dismiss();
            return;
        }

        // Shows the content and hides the empty view, the reverse of the true flag used in
        // showError.
        ViewUtil.setVisibleSwitch(false, binding.emptyDataBinding.getRoot(), binding.contentScrollView);

        // 绑定扇形图
        binding.winChartBinding.getChartData().setTitle("性别分析").setIconResource(R.drawable.icon_zf_mal3x)
                .setData(bean.getsex_distribute_chart());
        // 绑定城市表
        binding.cityBarChartBinding.getData().setData(bean.city_distribute_chart);

    }

    /**
     * The retry view keeps the content hidden until a later successful load switches it back.
     */
    private void showError(String message) {
        ViewUtil.setVisibleSwitch(true, binding.emptyDataBinding.getRoot(), binding.contentScrollView);
        binding.emptyDataBinding.getEmptyViewHolder()
                .setData(new EmptyViewHolder.EmptyViewData().setActionText(message)
                        .setIconRes(R.drawable.bg_net_error_con2x)
                        .setVisible(true)
                        .setText("刷新试试")
                        .setClickListener(this::onRetryClick));
    }

    private void onRetryClick(View view) {
        // Retry repeats the request with the range currently held.
        initData();
    }
}
