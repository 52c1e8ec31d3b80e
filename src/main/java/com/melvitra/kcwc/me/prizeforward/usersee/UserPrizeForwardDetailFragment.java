/*
 * Shows a user's own view of a forwarding activity: a statistics header, a ranking table and two
 * trend charts over a chosen date range. onViewCreated binds the layout and attaches every holder.
 * initData builds the model from the id argument and loads the info. bindInfo fills the header
 * and, unless the activity is out or in status 0 or 6, sets up the time selector. Each new range
 * chosen there calls loadChartData, whose result bindStaticData spreads over the ranking and both
 * charts; the ranking reads the info kept by bindInfo.
 */
package com.melvitra.kcwc.me.prizeforward.usersee;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.UserDetailBinding;
import com.melvitra.kcwc.me.prizeforward.detail.ChartDataBean;
import com.melvitra.kcwc.me.prizeforward.detail.PrizeTimeSelectViewHolder;
import com.melvitra.kcwc.me.prizeforward.linechart.ChartSectionViewHolder;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Describe: 用户端看到的传播详情
 * 
 */
public class UserPrizeForwardDetailFragment extends BaseDialogFragment {
    /**
     * Assigned in onViewCreated; every other method reaches the views through it.
     */
    UserDetailBinding                        binding;
    /**
     * Ranking rows as shown, including the inserted bonus row; rebuilt on each non-empty result.
     */
    private List<ChartDataBean.StatisticItem> statisticList = new ArrayList<>();
    /**
     * Replaced on every initData call, retries included.
     */
    private UserSeeForwardInfoModel model;
    /**
     * 时间选择器的起始日期
     */
    public String startDate;
    /**
     * 时间选择的结束日期
     */
    public String endDate;

    /**
     * Last info bean. bindStaticData reads its bonus amount, so it must be set before chart data
     * arrives; this holds because the time selector is only configured inside bindInfo.
     */
    private UserSeePrizeforwardInfoBean info;

    /**
     * The activity id is the only argument; the date limits come later from the info response.
     */
    public static void show23(FragmentManager fragmentManager, String activity_id) {
        UserPrizeForwardDetailFragment dialogFragment = new UserPrizeForwardDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", activity_id);

        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragmentManager, UserPrizeForwardDetailFragment.class.getSimpleName());
    }


    public void closeDialog() {
        dismiss();
    }


    @Override
    protected void initData() {
        // A new model per call picks up the current user id and token and drops the previous
        // model.
        model = new UserSeeForwardInfoModel(this);
        model.activity_id = getArguments().getString("id");

        // onText hides loading, shows a toast, then switches to the error view.
        // onFailure only shows the loading dialog; the model passes it an empty string.
        model.getAwardForwardUserSeeInfo(new ResultListener<UserSeePrizeforwardInfoBean>() {
            @Override
            public void onText(String string) {
                dismissLoadingDialog3();
                ToastUtil.showToast(context, string);
                showError("网络异常，请检查网络");
            }

            @Override
            public void onValue(UserSeePrizeforwardInfoBean bean) {
                dismissLoadingDialog3();
                bindInfo(bean);
            }

            @Override
            public void onFailure(String string) {
                showLoadingDialog3();
            }
        });
    }

    private void bindInfo(UserSeePrizeforwardInfoBean bean) {
        info = bean;
        // The header is filled for every bean, including those whose content is hidden below.
        binding.userStatisticsBinding.getUserSee().setData(bean);

        // For these beans the content layout is hidden and the time selector is never configured,
        // so no chart data is ever requested.
        if (bean.out || bean.status == 0 || bean.status == 6) {
            binding.contentLayout.setVisibility(View.GONE);
            return;
        }

        ViewUtil.setGone(binding.emptyDataBinding.getRoot());
        ViewUtil.setVisible(binding.scrollView);

        Calendar now    = Calendar.getInstance();
        Calendar maxDay = Calendar.getInstance();
        try {
            // createTime is parsed with dots as separators, while endTime uses dashes; if
            // createTime does not parse, a fixed start limit is used instead.
            now.setTime(DateTimeUtils.parseDate(bean.createTime + " 00:00", "yyyy.MM.dd HH:mm"));
        } catch (Throwable error) {
            now.setTime(DateTimeUtils.parseDate("2019-10-01" + " 00:00", "yyyy-MM-dd HH:mm"));
        }
        // If endTime does not parse, maxDay keeps the current time it was created with.
        try {
            maxDay.setTime(DateTimeUtils.parseDate(bean.endTime + " 00:00", "yyyy-MM-dd HH:mm"));
        } catch (Throwable error) {
        }

        // setNow hands the selector the current time alongside the start and end limits.
        binding.timeSelectBinding.getPresenter()
                .setData(new PrizeTimeSelectViewHolder.TimeSelectConfig().setStartLimit(now)
                        .setMaxDate(maxDay)
                        .setSevenDaysOnly(true)
                        .setNow(Calendar.getInstance())
                        .setCallback(this::onDateRangeSelected));
    }


    private void onDateRangeSelected(Calendar selectStartTime, Calendar selectEndTime) {
        ToastUtil.log(
                new Object[]{DateTimeUtils.formatDate(selectStartTime.getTime(), "yyyy-MM-dd"), "到",
                        DateTimeUtils.formatDate(selectEndTime.getTime(), "yyyy-MM-dd")});

        String startStr = DateTimeUtils.formatDate(selectStartTime.getTime(), "yyyy-MM-dd");
        String endStr = DateTimeUtils.formatDate(selectEndTime.getTime(), "yyyy-MM-dd");
        // startDate and endDate start out null, so the first selection always differs and loads; a
        // later pick equal to the current range is ignored.
        if (endStr.equals(endDate) && startStr.equals(startDate)) return;
        endDate = endStr;
        startDate = startStr;
        loadChartData();
    }

    private void loadChartData() {

        // Errors here only hide the loading dialog; the previous charts and ranking stay on
        // screen.
        model.getAwardforwardingUserSeeChartData(startDate, endDate,
                new ResultListener<UserSeePrizeforwardStaticBean>() {
                    @Override
                    public void onText(String string) {
                        dismissLoadingDialog3();
                    }

                    @Override
                    public void onValue(UserSeePrizeforwardStaticBean bean) {
                        dismissLoadingDialog3();
                        bindStaticData(bean);
                    }

                    @Override
                    public void onFailure(String string) {
                        showLoadingDialog3();
                    }
                });
    }

    private void bindStaticData(UserSeePrizeforwardStaticBean bean) {
        // 绑定排行榜
        if (!ListUtils.isListEmpty(bean.disseminateStatisticList)) {
            statisticList.clear();
            statisticList.addAll(bean.disseminateStatisticList);


            ChartDataBean.StatisticItem item = new ChartDataBean.StatisticItem();
            item.value = info.getMoneyFormat();
            item.name = "奖金";

            // The 奖金 row goes second, right after the first server row, and the non-empty check
            // guarantees that index 1 is valid. For example, [A, B] becomes [A, 奖金, B], with the
            // value from getMoneyFormat, such as -- when money is zero and isAward is not 1.
            statisticList.add(1, item);

            binding.rankingBinding.getDetailData().setData(statisticList);
        }

        // 绑定传播走势图
        binding.footerBinding.getDetail()
                .setData(new ChartSectionViewHolder.ChartSectionData()
                        .setTitle("传播走势图")
                        .setSeries(bean.disseminateTrendChart));

        // 绑定增量走势图
        binding.titleBar.getDetail().setData(new ChartSectionViewHolder.ChartSectionData()
                .setTitle("增量走势图")
                .setSeries(bean.incrementTrendChart));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prize_forward_userdetail;
    }

    /**
     * All view setup happens in onViewCreated.
     */
    @Override
    protected void initViews() {

    }

    private void showError(String message) {
        // Hides the loading dialog and the content, then shows the empty view with a retry action.
        dismissLoadingDialog3();
        ViewUtil.setGone(binding.scrollView);
        ViewUtil.setVisible(binding.emptyDataBinding.getRoot());
        binding.emptyDataBinding.getEmptyViewHolder()
                .setData(new EmptyViewHolder.EmptyViewData().setActionText("网络异常，请检查网络")
                        .setIconRes(R.drawable.bg_net_error_con2x)
                        .setVisible(true)
                        .setText("刷新试试")
                        .setClickListener(this::onRetryClick));
    }

    private void onRetryClick(View view) {
        // Retry repeats the info request from scratch, rebuilding the model.
        initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding comes from the view the base class created, so this must run after
        // super.onViewCreated.
        binding = DataBindingUtil.bind(getView());
        binding.setFragment(this);

        // Holders are attached before any data arrives, because bindInfo and bindStaticData reach
        // them through the binding getters.
        binding.userStatisticsBinding.setUserSee(new UserSeePrizeforwardViewHolder(binding.userStatisticsBinding));
        binding.rankingBinding.setDetailData(new UserSeePrizeforwardTableHolder(binding.rankingBinding));
        binding.titleBar.setDetail(new ChartSectionViewHolder(binding.titleBar));
        binding.footerBinding.setDetail(new ChartSectionViewHolder(binding.footerBinding));

        binding.timeSelectBinding.setPresenter(new PrizeTimeSelectViewHolder(binding.timeSelectBinding));
        binding.emptyDataBinding.setEmptyViewHolder(new EmptyViewHolder(binding.emptyDataBinding));

    }

}
