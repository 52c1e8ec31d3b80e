/*
 * Dialog fragment for the detail page of one prize-forward item, with a summary card, status,
 * statistics table, trend line charts, funnel, win pie, date-range selector and an error state.
 * open stores the id in the arguments. initViews creates the model and attaches one view holder to
 * each included binding, and initData requests the detail. bindDetail fills the cards and
 * configures the time selector. Each newly chosen date range triggers a chart request, and its
 * result, or an empty bean on failure, is spread across the chart holders by bindCharts.
 */
package com.melvitra.kcwc.me.prizeforward.detail;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindingDialogFragment;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.databinding.FragmentPrizeForwardDetailBinding;
import com.melvitra.kcwc.me.prizeforward.linechart.ChartSectionViewHolder;
import com.melvitra.kcwc.me.prizeforward.useranalysis.UserAnalysisFragment;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.Calendar;

import io.reactivex.disposables.Disposable;

public class PFDetailFragment extends BaseBindingDialogFragment<FragmentPrizeForwardDetailBinding> {


    public static void open(FragmentManager fm, String id) {
        PFDetailFragment fragment = new PFDetailFragment();
        Bundle args = new Bundle();
        // Stored under the key "id", which initViews reads back into the model.
        args.putString("id", id);
        fragment.setArguments(args);
        fragment.show(fm, "PFDetailFragment");
    }


    @Override
    public void close() {
        dismiss();
    }


    @Override
    protected void initData() {
        // Uses the model created in initViews, so initViews must have run first. Failures show the
        // error view, whose retry reruns this method.
        model.getAwardForwardDetail(
                (detailInfoBean) -> bindDetail(detailInfoBean),
                (message) -> showError(message),
                error -> onNetworkError(error),
                request->onDetailRequested(request),
                this::dismissLoadingDialog4
        );
    }
    private void onNetworkError(Throwable error) {
        // Throwable failures show a fixed network message. Server messages are shown as they
        // arrive.
        showError("网络异常，请检查网络");
    }

    private void onDetailRequested(Disposable disposable) {
        showLoadingDialog4();
    }


    String chartStart;
    String chartEnd ;
    DetailInfoBean detail;
    String startDate;
    String endDate;

    private void requestCharts() {
        showLoadingDialog4();
        // Always requests the charts with the forwarding flag set to false, for the range last
        // stored by onDateRangeSelected.
        model.getAwardforwardingChartData(
                chartStart,
                chartEnd,
                false,
                result -> bindCharts(result),
                message -> showEmptyChartsFor(message),
                error -> showEmptyCharts(error),
                request -> onChartRequested(request),
                () -> dismissLoadingDialog4()
        );
    }

    /**
     * Both failure paths rebind every chart holder with an empty bean instead of leaving the
     * previous range's data.
     */
    private void showEmptyChartsFor(String message) {
        bindCharts(new ChartDataBean());
    }

    private void showEmptyCharts(Throwable error) {
        bindCharts(new ChartDataBean());
    }

    private void onChartRequested(Disposable disposable) {
        showLoadingDialog4();
    }

    PFDModel model;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prize_forward_detail;
    }


    @Override
    protected void initViews() {
        ToastUtil.setStatusBarColor(getActivity(), -1, true);
        model = new PFDModel(this);
        // getArguments is only filled when the fragment was opened through open.
        model.id = getArguments().getString("id");
        binding.setFragment(this);

        // Each holder is stored as a binding variable, so bindDetail and bindCharts can fetch it
        // back through the matching getter.
        DetailViewHolder detailViewHolder = new DetailViewHolder(binding.overTopInfo);
        binding.overTopInfo.setData(detailViewHolder);

        binding.detailStatus.setDetail((new PrizeDetailViewHolder(binding.detailStatus))
                .setModel(model)
                .setDetailFragment(this));
        binding.transmissionStatistics.setPresenter((new ChartTableViewHolder(binding.transmissionStatistics)));

        binding.userAttribute.setFragment(this);

        binding.lineChartSecond.setDetail(new ChartSectionViewHolder(binding.lineChartSecond));
        binding.winChart.setChartData(new PrizePieViewHolder(binding.winChart));
        binding.timeSelect.setPresenter(new PrizeTimeSelectViewHolder(binding.timeSelect));
        binding.lineChart.setDetail(new ChartSectionViewHolder(binding.lineChart));
        binding.funnelChart.setDetail(new FunnelViewHolder(binding.funnelChart));
        binding.emptyData.setEmptyViewHolder(new EmptyViewHolder(binding.emptyData));

    }

    private void bindDetail(DetailInfoBean detailInfoBean) {
        // A null detail means the item is missing: a toast is shown and the dialog closes.
        if(detailInfoBean==null){
            ToastUtil.showToast(getContext(),"当前有奖转发不存在或者已经删除");
            dismiss();
            return;
        }
        ViewUtil.setVisibleSwitch(false,binding.emptyData.getRoot(),binding.content);
        detail = detailInfoBean;
        binding.overTopInfo.getData().setData(detailInfoBean);
        binding.detailStatus.getDetail().setData(detailInfoBean);
        Calendar calendar = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();

        // The date gets " 00:00" appended to match the pattern. If parsing throws, a fixed
        // fallback start date is used.
        try {
            calendar.setTime(DateTimeUtils.parseDate(detailInfoBean.sTime+" 00:00", "yyyy-MM-dd HH:mm"));
        } catch (Throwable t) {
            calendar.setTime(DateTimeUtils.parseDate("2019-10-01 00:00", "yyyy-MM-dd HH:mm"));
        }
        try {
            // If the end date fails to parse, calendarEnd keeps the current time.
            calendarEnd.setTime(DateTimeUtils.parseDate(detailInfoBean.eTime+" 00:00", "yyyy-MM-dd HH:mm"));
        } catch (Throwable t) {
        }
        // These campaign bounds feed openUserAnalysis. For example, a start of "2019-09-14"
        // becomes "2019-09-14 00:00" and is formatted back to "2019-09-14".
        startDate = DateTimeUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
        endDate = DateTimeUtils.formatDate(calendarEnd.getTime(), "yyyy-MM-dd");
        Calendar c2,c3 ;
        c2 = Calendar.getInstance();

        try {
            // c3 is the same object as c2. If the server's now-time fails to parse, the selector
            // gets null as now.
            c3= c2;
            c3.setTime(DateTimeUtils.parseDate(detailInfoBean.nowTime+" 00:00", "yyyy-MM-dd HH:mm"));
        } catch (Throwable t) {
            c3= null;
        }

        binding.timeSelect.getPresenter().setData(new PrizeTimeSelectViewHolder.TimeSelectConfig()
                .setStartLimit(calendar)
                .setMaxDate(calendarEnd)
                .setSevenDaysOnly(true)
                .setNow(c3)
                .setCallback((start, end) -> onDateRangeSelected(start, end)));
    }

    private void onDateRangeSelected(Calendar start, Calendar end) {
        ToastUtil.log(DateTimeUtils.formatDate(start.getTime(), "yyyy-MM-dd"), "到", DateTimeUtils.formatDate(end.getTime(), "yyyy-MM-dd"));

        String startS =  DateTimeUtils.formatDate(start.getTime(), "yyyy-MM-dd");
        String endS =  DateTimeUtils.formatDate(end.getTime(), "yyyy-MM-dd");
        // A range equal to the last requested one is skipped, so repeated callbacks do not
        // refetch. The first call always requests, because both fields start null.
        if(endS.equals(this.chartEnd)&&startS.equals(this.chartStart)){
          return;
        }
        this.chartEnd = endS;
        this.chartStart = startS;
        requestCharts();

    }

    private void showError(String s) {
        ViewUtil.setVisibleSwitch(true,binding.emptyData.getRoot(),binding.content);
        binding.emptyData.getEmptyViewHolder().setData(new EmptyViewHolder.EmptyViewData()
                .setActionText(s)
                .setIconRes(R.drawable.bg_net_error_con2x)
                .setVisible(true)
                .setText("刷新试试")
                .setClickListener(view->retry(view))
        );
    }

    private void retry(View view) {
        initData();
    }

    /**
     * Expects a non-null bean, and each chart holder receives its own slice of the result.
     */
    private void bindCharts(ChartDataBean result) {
        binding.transmissionStatistics.getPresenter().setData(result);
        binding.lineChartSecond.getDetail().setData(
                new ChartSectionViewHolder.ChartSectionData()
                        .setTitle("传播走势图")
                        .setSeries(result.disseminateTrendChart)
        );
        binding.lineChart.getDetail().setData(
                new ChartSectionViewHolder.ChartSectionData()
                        .setTitle("增量走势图")
                        .setSeries(result.incrementTrendChart)
        );
        binding.funnelChart.getDetail().setData(result.getEffectFunnelChart());
        binding.winChart.getChartData()
                .setTitle("传播量分布")
                .setIconResource(R.drawable.icon_zf_mc3x)
                .setData(result.getDisseminateDistributeChart());
    }

    public void openUserAnalysis() {
        // Passes the campaign's start and end dates, not the chart range. Both are null until
        // bindDetail has run.
        UserAnalysisFragment.show22(getFragmentManager(),model.id,startDate,endDate);
    }
}
