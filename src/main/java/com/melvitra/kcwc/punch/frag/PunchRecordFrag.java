/*
 * Shows a month-by-month list of punch records for one activity, with a header row and an empty
 * placeholder. Every query goes through recordParams. A month change or a store picked on the bus
 * rewrites its parameters with page 1 and calls refresh(). initData issues the request, and its
 * result reaches showRecords. selectedMonth, orgId and activityId are the state that each of these
 * paths reads.
 */
package com.melvitra.kcwc.punch.frag;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARDialogFragment;
import com.melvitra.kcwc.databinding.PunchRecordBinding;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.punch.act.SelectRoadStoreActivity;
import com.melvitra.kcwc.punch.mvp.PunchRecordBean;
import com.melvitra.kcwc.punch.mvp.PunchRecordParamBuilder;
import com.melvitra.kcwc.punch.mvp.PunchcostBean;
import com.melvitra.kcwc.punch.view.PunchHeadViewProvider;
import com.melvitra.kcwc.punch.view.PunchRecordeViewProvider;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;

import me.drakeet.multitype.MultiTypeAdapter;

public class PunchRecordFrag extends BaseBGARDialogFragment {

    private String activityId;
    private String orgId;
    private PunchRecordBinding binding;
    private String selectedMonth;
    private MessageStorePresenterView<PunchRecordBean.RecordItem, PunchRecordBean> presenter;
    private PunchRecordParamBuilder recordParams;
    private ArrayList<PunchcostBean.OrgBean> orgList = new ArrayList<>();
    /**
     * Footer row shown by showEmpty. It is built once and reused, so each empty result adds the
     * same instance back.
     */
    EmptyViewHolder.EmptyViewData emptyView = new EmptyViewHolder.EmptyViewData().setText("暂无打卡记录").setVisible(true);
    /**
     * Current month as yyyy-MM, fixed at setup. initData compares the shown month against it to
     * decide whether the next-month button is visible.
     */
    private String initMonth;

    @Override
    protected void initViews() {
        super.initViews();
        binding = DataBindingUtil.bind(rootView);

        // 接收选中的经销商
        Consumer callback = new Consumer<Object>() {
            @Override
            public void accept(Object bean) throws Exception {
                if (bean instanceof PunchcostBean.OrgBean) {
                    PunchcostBean.OrgBean orgBean = (PunchcostBean.OrgBean) bean;
                    Logger.log((Object) ("accept" + orgBean.id));
                    orgId = "" + orgBean.id;
                    recordParams.setAllParam(activityId, 1, selectedMonth, orgId);
                    refresh();
                }
            }
        };
        // The subscription is keyed by SelectRoadStoreActivity's simple name. onDestroyView
        // unregisters the same key, so the two must change together.
        RxBus.getInstance().observe(SelectRoadStoreActivity.class.getSimpleName()).subscribe(callback);
        initMonth = DateTimeUtils.formatDate(new Date(),"yyyy-MM");
        selectedMonth = initMonth;
        // The activity id comes from the host intent extra "id"; a missing extra yields "0".
        activityId = "" + getActivity().getIntent().getIntExtra("id", 0);
        recordParams = new PunchRecordParamBuilder(getActivity());
        // orgId is still null here, so the first query carries no store until one arrives on the
        // bus.
        recordParams.setAllParam(activityId, 1, selectedMonth, orgId);

        rootView.findViewById(R.id.title_bar_back).setOnClickListener(this);
        rootView.findViewById(R.id.split).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.title_bar_text)).setText("打卡记录");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        binding.reduceBtn.setOnClickListener(this);
        binding.addBtn.setOnClickListener(this);
        binding.monthTv.setText(selectedMonth);
    }


    @Override
    public MultiTypeAdapter createAdapter(MultiTypeAdapter adapter) {
        PunchHeadViewProvider.registerHeadViewProvider(adapter);
        PunchRecordeViewProvider.registerRecordViewProvider(adapter);
        EmptyViewHolder.register(adapter);
        return adapter;
    }

    @Override
    protected void initData() {

        // The next-month button is hidden while the shown month is the starting month. The user
        // can step back to earlier months and forward again, but not past the starting month.
        if(initMonth.equals(selectedMonth)){
            //初始月份为当前月份，下个月不能点击
            binding.addBtn.setVisibility(View.INVISIBLE);
        }else{
            //历史月份可查
            binding.addBtn.setVisibility(View.VISIBLE);
        }
        // page is a String field, so defaultPage is sent as its decimal text.
        recordParams.page = "" + defaultPage;
        recordParams.punchRecord(new ResultListener<PunchRecordBean>() {
            @Override
            public void onText(String text) {
                ToastUtil.show(getActivity(), text);
                showRecords(null);
            }

            @Override
            public void onValue(PunchRecordBean data) {
                showRecords(data);
            }

            @Override
            public void onFailure(String error) {
            }
        });

    }

    /**
     * Each response path ends here, so the loading dialog and the refresh indicator are cleared
     * even when data is null after an error text.
     */
    private void showRecords(PunchRecordBean data) {
        dismissLoadingDialog3();
        endRefreshing();
        if (data == null) {
            showData(null);
            return;
        }
        // Only the first page replaces the header row with the whole bean and appends its store
        // list to orgList. Later pages add only records.
        if (defaultPage == 1) {
            adapter.headers.clear();
            adapter.headers.add(data);
            if (data != null && data.org_lists != null) {
                orgList.addAll(data.org_lists);
            }
        }
        showData(data.record_lists);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_punch_record;
    }

    /**
     * An empty result clears the rows, puts the placeholder in the footer and drops the collected
     * store list.
     */
    @Override
    public void showEmpty() {
        items.clear();
        adapter.footers.clear();
        adapter.footers.add(emptyView);
        orgList.clear();
    }

    @Override
    public void showContent() {
        adapter.footers.clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The month moves one step from selectedMonth in yyyy-MM form. The parameters are
            // reset to page 1 before refresh, so the new month starts at its first page.
            case R.id.punchrecord_addBtn://加号 下一个月
                selectedMonth = DateTimeUtils.nextMonthStart(selectedMonth,"yyyy-MM");
                recordParams.setAllParam(activityId, 1, selectedMonth, orgId);
                refresh();
                binding.monthTv.setText(selectedMonth);
                break;
            case R.id.punchrecord_reduceBtn://减号 上一个月
                selectedMonth = DateTimeUtils.previousMonthStart(selectedMonth,"yyyy-MM");
                binding.monthTv.setText(selectedMonth);
                recordParams.setAllParam(activityId, 1, selectedMonth, orgId);
                refresh();
                break;
            case R.id.title_bar_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        RxBus.getInstance().unregister(SelectRoadStoreActivity.class.getSimpleName());
        super.onDestroyView();
    }
}
