/*
 * Shows one category's action records as a paged list. The list rows are drawn from the shared
 * items list, and both the list and its adapter must be set up before showActionRecord runs, since
 * it uses them. initData attaches a presenter and requests page pageNo. The presenter answers
 * through showActionRecord, which rebuilds or extends items. The refresh delegate resets or
 * advances pageNo before each request.
 */
package com.melvitra.kcwc.me.storemanager.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.ActionRecordModel;
import com.melvitra.kcwc.mvp.presenter.ActionRecordPresenter;
import com.melvitra.kcwc.mvp.view.ActionRecordView;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;

public class StoreActionRecordFragment extends BaseFragment implements ActionRecordView {
    private int category;
    private ListView                        listView;
    /**
     * The adapter holds this same list, so showActionRecord changes it in place and then notifies
     * rather than replacing it.
     */
    private ArrayList<ActionRecordModel.ListItem> items = new ArrayList<>();
    private CommonListAdapter               adapter;
    private LinearLayout                    hintLayout;
    /**
     * The page requested next; the value 1 also tells showActionRecord to drop earlier rows.
     */
    private int pageNo = 1;
    private   int pageSize = 6;

    private boolean refreshing;
    private ActionRecordPresenter presenter;

    public StoreActionRecordFragment(int category) {
        this.category = category;
    }

    @Override
    protected void updateData() {
        
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_action_record;
    }

    @Override
    protected void initView() {
        listView = (ListView) findView(R.id.listView);
        hintLayout = (LinearLayout) findView(R.id.exhibit_hint_layout);
        setUserVisibleHint(true);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonListAdapter<ActionRecordModel.ListItem>(mContext,
                items, R.layout.store_action_record_item) {

            @Override
            public void convert(CommonListAdapter.ViewHolder2 viewHolder, ActionRecordModel.ListItem item) {
                // Each row shows the record's type, keywords and creation time in three text
                // views.
                viewHolder.setText3(R.id.actionTv, item.type);
                viewHolder.setText3(R.id.contentTv, item.keywords);
                viewHolder.setText3(R.id.timeTv, item.createTime);
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new ActionRecordPresenter();
        presenter.attachView(this);
        loadRecords();
    }

    BGARefreshLayout.BGARefreshLayoutDelegate  refreshListener = new  BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            pageNo = 1;
            refreshing = true;
            loadRecords();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            refreshing = false;
            // The page advances before the request, so page 2 becomes page 3 and those rows are
            // appended.
            pageNo++;
            loadRecords();
            return false;
        }
    };

    public void loadRecords() {
        // The category is fixed by the constructor; the token is read fresh for each call.
        presenter.getActionRecord(UserUtil.getToken(getContext()),category,pageNo);
    }

    @Override
    public void showActionRecord(ActionRecordModel model) {
        // A pull-down refresh sets pageNo to 1, so new results replace the old rows instead of
        // adding to them.
        if (pageNo == 1) {
            items.clear();
        }

        // A null or empty page, whatever pageNo is, swaps the list for the hint and returns before
        // the adapter is notified.
        if (model.list == null || model.list.size() == 0) {
            listView.setVisibility(View.GONE);
            hintLayout.setVisibility(View.VISIBLE);
            return;
        }

        listView.setVisibility(View.VISIBLE);
        hintLayout.setVisibility(View.GONE);

        this.items.addAll(model.list);

        // Notifying after addAll lets the adapter show both the earlier clear and the new rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void setLoadingIndicator(boolean b) {
        showLoadingIndicator(b);
    }
}
