/*
 * Reads every page of one customer's action records through ActionRecordPresenter and folds them
 * into one summary per action type, shown in a list. initData resets the page number, the running
 * total and the type map, then asks for page 1. Each non-empty page that reaches showActionRecord
 * is merged and at once asks for the next page, so pages are fetched strictly one after another.
 * The first null or empty page ends the chain. It is the only point where the adapter list, the
 * total text and the list/hint visibility are updated.
 */
package com.melvitra.kcwc.me.storemanager.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.ActionRecordModel;
import com.melvitra.kcwc.mvp.presenter.ActionRecordPresenter;
import com.melvitra.kcwc.mvp.view.ActionRecordView;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 行为分析 tab of a store customer: the customer's action records (the same records as
 * StoreActionRecordFragment) summed up by kind of action, one row per kind with how often the
 * customer did it and when last. All pages are read, one after another, until a page is empty.
 */
public class StoreActionAnalysisFragment extends BaseFragment implements ActionRecordView {

    /** One kind of action: its name, how many records and the newest record's time. */
    static class ActionSummary {
        String type;
        int count;
        String lastTime;
    }

    private int friendId;
    /**
     * Next page to request; it starts at 1 and moves on only after a non-empty page has been
     * merged.
     */
    private int pageNo = 1;
    private ListView listView;
    private LinearLayout hintLayout;
    private TextView totalView;
    private CommonListAdapter<ActionSummary> adapter;
    /**
     * The adapter's backing list; it is refilled from byType only once the last page has arrived,
     * so the list never shows partial counts.
     */
    private final ArrayList<ActionSummary> summaries = new ArrayList<>();
    /**
     * One summary per type in first-seen order (LinkedHashMap), so rows appear in the order their
     * types first turned up across the pages.
     */
    private final Map<String, ActionSummary> byType = new LinkedHashMap<>();
    /**
     * Counts every merged record, including those whose type was null.
     */
    private int total;
    private ActionRecordPresenter presenter;

    public StoreActionAnalysisFragment(int friendId) {
        this.friendId = friendId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_action_analysis;
    }

    @Override
    protected void initView() {
        listView = (ListView) findView(R.id.listView);
        hintLayout = (LinearLayout) findView(R.id.exhibit_hint_layout);
        totalView = (TextView) findView(R.id.action_analysis_total);
        adapter = new CommonListAdapter<ActionSummary>(mContext, summaries, R.layout.store_action_analysis_item) {
            @Override
            public void convert(ViewHolder2 viewHolder, ActionSummary item) {
                viewHolder.setText3(R.id.actionTv, item.type);
                viewHolder.setText3(R.id.countTv, item.count + "次");
                viewHolder.setText3(R.id.timeTv, item.lastTime);
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new ActionRecordPresenter();
        presenter.attachView(this);
        // Page, total and map are reset before loading so that a second initData call starts from
        // zero instead of adding onto the previous counts.
        pageNo = 1;
        total = 0;
        byType.clear();
        loadPage();
    }

    private void loadPage() {
        presenter.getActionRecord(UserUtil.getToken(getContext()), friendId, pageNo);
    }

    @Override
    public void showActionRecord(ActionRecordModel model) {
        if (model.list != null && !model.list.isEmpty()) {
            for (ActionRecordModel.ListItem record : model.list) {
                // A null type is grouped under the empty string, so all records without a type
                // share one row.
                String type = record.type == null ? "" : record.type;
                ActionSummary summary = byType.get(type);
                if (summary == null) {
                    summary = new ActionSummary();
                    summary.type = type;
                    byType.put(type, summary);
                }
                summary.count++;
                // Times are "yyyy-MM-dd HH:mm" text, so the greater text is the later time.
                if (record.createTime != null && (summary.lastTime == null || record.createTime.compareTo(summary.lastTime) > 0)) {
                    summary.lastTime = record.createTime;
                }
                total++;
            }
            // A non-empty page requests the next one from inside this callback, and returning here
            // skips the redraw until the end is reached.
            pageNo++;
            loadPage();
            return;
        }
        // Reached on the first null or empty page. For example, pages of 20 and 5 records followed
        // by an empty third page give total 25, shown as 共25条行为记录.
        summaries.clear();
        summaries.addAll(byType.values());
        adapter.notifyDataSetChanged();
        totalView.setText("共" + total + "条行为记录");
        // With no records at all, the list is hidden and the hint layout is shown in its place.
        listView.setVisibility(summaries.isEmpty() ? View.GONE : View.VISIBLE);
        hintLayout.setVisibility(summaries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void setLoadingIndicator(boolean b) {
        showLoadingIndicator(b);
    }
}
