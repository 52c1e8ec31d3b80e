/*
 * Shows one participant's details for a prize-forward activity, plus two trend charts and a
 * statistics grid for a chosen date range. initViews wires the chart and date-picker holders,
 * binds viewCallback to a ParticipantDetailPresenter and asks it for the detail. showDetail then
 * fills the header, derives the selectable date range from the participant's create_time and
 * end_time, and starts the first chart load. Later picks in the date picker reload the charts
 * through UserSeeForwardInfoModel using the startDate and endDate fields, which are also used to
 * skip repeated picks.
 */
package com.melvitra.kcwc.me.prizeforward.participant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.ActivityParticipantDetailBinding;
import com.melvitra.kcwc.me.prizeforward.detail.ChartDataBean;
import com.melvitra.kcwc.me.prizeforward.detail.PrizeTimeSelectViewHolder;
import com.melvitra.kcwc.me.prizeforward.linechart.ChartSectionViewHolder;
import com.melvitra.kcwc.me.prizeforward.participant.model.ParticipantDetailModel;
import com.melvitra.kcwc.me.prizeforward.participant.model.ParticipantFormModel;
import com.melvitra.kcwc.me.prizeforward.participant.presenter.ParticipantDetailPresenter;
import com.melvitra.kcwc.me.prizeforward.participant.view.ParticipantDetailView;
import com.melvitra.kcwc.me.prizeforward.usersee.UserSeeForwardInfoModel;
import com.melvitra.kcwc.me.prizeforward.usersee.UserSeePrizeforwardStaticBean;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.text.NumberTextBuilder;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ParticipantDetailActivity
        extends DbBaseActivity<ActivityParticipantDetailBinding> {
    ParticipantDetailPresenter presenter;
    UserSeeForwardInfoModel model;
    ParticipantFormAdapter formAdapter;
    /**
     * Current query range as yyyy-MM-dd strings passed to the chart request; the date-picker
     * callback compares each new pick against them.
     */
    String startDate;
    String endDate;
    /**
     * Text forms set alongside startDate and endDate in showDetail; the picker callback does not
     * reassign them.
     */
    String startDateText;
    String endDateText;
    /**
     * Both come from intent extras: userId from "id" and activityId from "key_act_id".
     */
    String userId;
    String activityId;

    /**
     * Receives presenter results. showDetail is what starts chart loading, so charts are requested
     * only after a detail has arrived.
     */
    private ParticipantDetailView viewCallback = new ParticipantDetailView() {
        @Override
        public void showDetail(ParticipantDetailModel detailModel) {
            binding.contentScroll.setVisibility(View.VISIBLE);
            // Only is_award == 1 shows the money amount; any other value shows a placeholder in
            // its place.
            if (detailModel.is_award == 1) {
                binding.nickname.setText("奖金：" + detailModel.money + "元");
            }
            else {
                binding.nickname.setText("奖金：" + ("--") + "元");
            }

            // The view bound as org receives the forward count, and the following lines likewise
            // fill views by the order of the fields, not by their names.
            binding.org.setText(new NumberTextBuilder("转发量：").addCompactInt(detailModel.forward_count_num,0,0).toBuilder());

            binding.bonus.setText("排名：" + (detailModel.ranking) + "名");

            binding.date.setText(detailModel.create_time);
            binding.inviter.setText("邀请人：" + (TextUtils.isEmpty(detailModel.p_user_name) ? "--": detailModel.p_user_name));
            binding.forwardCount.setText(detailModel.user_name);
            binding.avatar.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(detailModel.user_avatar, 170, 170)));
            binding.ranking.setText(detailModel.user_org_name);

            // Both calendars start at the current time. Appending " 00:00" makes a yyyy-MM-dd
            // value match the yyyy-MM-dd HH:mm pattern, so a create_time that already carries a
            // time fails to parse and takes the fixed fallback. A failed end_time parse leaves
            // maxDate at now.
            Calendar minDate = Calendar.getInstance();
            Calendar maxDate = Calendar.getInstance();
            try {
                minDate.setTime(DateTimeUtils.parseDate(detailModel.create_time + " 00:00", "yyyy-MM-dd HH:mm"));
            } catch (Throwable e) {
                minDate.setTime(DateTimeUtils.parseDate("2019-10-01 00:00", "yyyy-MM-dd HH:mm"));
            }
            try {
                maxDate.setTime(DateTimeUtils.parseDate(detailModel.end_time + " 00:00", "yyyy-MM-dd HH:mm"));
            } catch (Throwable e) {
            }

            // The initial query range spans the whole window from minDate to maxDate, formatted
            // back to yyyy-MM-dd.
            startDateText = DateTimeUtils.formatDate(minDate.getTime(), "yyyy-MM-dd");
            startDate = "" + startDateText;

            endDateText = DateTimeUtils.formatDate(maxDate.getTime(), "yyyy-MM-dd");
            endDate = ""+endDateText ;

            // getPresenter() returns the PrizeTimeSelectViewHolder set in initViews, so showDetail
            // relies on initViews having run first.
            binding.timeSelectInclude.getPresenter().setData(
                    new PrizeTimeSelectViewHolder.TimeSelectConfig()
                            // 给定可选择的起始时间
                            .setStartLimit(minDate)
                            // 给定可选择的最大时间
                            .setMaxDate(maxDate)
                            // 是否只能选择7天内的
                            .setSevenDaysOnly(true)
                            .setCallback(new PrizeTimeSelectViewHolder.TimeSelectCallback() {

                                @Override
                                public void selectTimeCallBack(Calendar startTime, Calendar endTime) {
                                    ToastUtil.log(
                                            DateTimeUtils.formatDate(startTime.getTime(), "yyyy-MM-dd")
                                            , "到"
                                            , DateTimeUtils.formatDate(endTime.getTime(), "yyyy-MM-dd"));

                                    String newStartDate = DateTimeUtils.formatDate(startTime.getTime(), "yyyy-MM-dd");
                                    String newEndDate = DateTimeUtils.formatDate(endTime.getTime(), "yyyy-MM-dd");

                                    // A pick equal to the stored range returns without a request.
                                    // Otherwise the fields are updated first, because
                                    // loadChartData reads them.
                                    if (newEndDate.equals(endDate) && newStartDate.equals(startDate)){
                                        return;
                                    }

                                    endDate = newEndDate;
                                    startDate = newStartDate;

                                    loadChartData();
                                }
                            }));

            // Loads the charts for the full initial range right after the picker is configured.
            loadChartData();
        }

        @Override
        public void showError(String code, String msg) {
            ToastUtil.show(mContext, msg);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.contentScroll.setVisibility(View.GONE);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // This only hides the loading layout; the empty-layout refresh button is what shows it
            // again before reloading.
            if (!active) {
                binding.loadingLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void showLoadingTasksError() {
            ToastUtil.show(mContext, "网络开小差~");
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.contentScroll.setVisibility(View.GONE);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that userId and activityId are already set if
        // the base class runs initViews during it.
        readIntentExtras();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_participant_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Each chart view and the time-select include get their holder here; showCharts and
        // showDetail reach them through getDetail() and getPresenter().
        binding.firstLineChart.setDetail(new ChartSectionViewHolder(binding.firstLineChart));
        binding.secondLineChart.setDetail(new ChartSectionViewHolder(binding.secondLineChart));
        binding.timeSelectInclude.setPresenter(new PrizeTimeSelectViewHolder(binding.timeSelectInclude));
        // An empty bean gives both chart sections their titles before any data arrives.
        showCharts(new UserSeePrizeforwardStaticBean());

        binding.emptyRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.emptyLayout.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.VISIBLE);
                presenter.loadDetail(activityId, userId);
            }
        });

        // Create the presenter
        presenter = new ParticipantDetailPresenter();
        presenter.bindView(viewCallback);
        // model is created right after this call, and loadChartData, reached from showDetail,
        // reads it.
        presenter.loadDetail(activityId, userId);

        model = new UserSeeForwardInfoModel(this);
        model.activity_id = activityId;
        model.uid = userId;

        setupAdapter();
    }

    private void setupAdapter() {
        List<ParticipantFormModel> list = new ArrayList<>();
        // The adapter starts with an empty list, which fillFormList later clears and refills in
        // place through getItems().
        formAdapter = new ParticipantFormAdapter(this, list);
        formAdapter.setColumnCount(2);
        binding.dataGrid.setAdapter(formAdapter);
    }

    private void loadChartData() {
        // Uses the current startDate and endDate. onText and onFailure do nothing, so a failed
        // chart request leaves the previous charts and grid on screen.
        model.getAwardforwardingUserSeeChartData(startDate, endDate, new ResultListener<UserSeePrizeforwardStaticBean>() {
            @Override
            public void onText(String s) {
            }
            @Override
            public void onValue(UserSeePrizeforwardStaticBean object) {
                showCharts(object);
                fillFormList(object.disseminateStatisticList);
            }
            @Override
            public void onFailure(String s) {
            }
        });
    };

    /**
     * Turns each StatisticItem into a key/value cell, with name as key and value as value, then
     * redraws the two-column grid. For example, three items give three cells across two rows.
     */
    private void fillFormList(List<ChartDataBean.StatisticItem> list) {
        formAdapter.getItems().clear();

        for (int i = 0; i < list.size(); i++) {
            ChartDataBean.StatisticItem item = list.get(i);

            ParticipantFormModel formModel = new ParticipantFormModel();
            formModel.value = item.getValue();
            formModel.key = item.getName();
            formAdapter.getItems().add(formModel);
        }

        formAdapter.notifyDataSetChanged();
    }

    /**
     * Feeds disseminateTrendChart to the first chart and incrementTrendChart to the second, each
     * under its own title.
     */
    private void showCharts(UserSeePrizeforwardStaticBean object) {
        // 传播走势图
        binding.firstLineChart.getDetail().setData(
                new ChartSectionViewHolder.ChartSectionData()
                        .setTitle("传播走势图")
                        .setSeries(object.disseminateTrendChart));

        // 增量走势图
        binding.secondLineChart.getDetail().setData(
                new ChartSectionViewHolder.ChartSectionData()
                        .setTitle("增量走势图")
                        .setSeries(object.incrementTrendChart));
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // These keys must match the ones written by start().
        userId = intent.getStringExtra("id");
        activityId = intent.getStringExtra("key_act_id");
    }

    @Override
    protected void titleBarCallback(ImageButton imgbtnLeft, FunctionView txtRight, TextView tvTitle) {
        backEvent(imgbtnLeft);
        tvTitle.setText("参与人详情");
        findViewById(R.id.split).setVisibility(View.GONE);
    }

    @Override
    protected void initMorePointActiondata() {
    }

    @Override
    protected void deleteAction(int index) {
    }

    /**
     * Puts id under "id" and activityId under "key_act_id", the keys readIntentExtras reads back.
     */
    public static void start(Context context, String activityId, String id) {
        Intent intent = new Intent(context, ParticipantDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("key_act_id", activityId);

        context.startActivity(intent);
    }
}
