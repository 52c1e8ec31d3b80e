/*
 * Shows one exhibition's events in a ListView, paging through results that
 * ExhibitEventListPresenter fetches and returns through showEventList. Fetches start from
 * initView, every onResume, and the refresh layout's pull-to-refresh and load-more callbacks. Each
 * fetch sends the event_id argument, a fixed 0, the page size and the current page. The shared
 * page counter decides whether a result replaces the rows (page 1) or is appended, so it must be
 * set before each request. Tapping a row opens the detail screen with that event's id.
 */
package com.melvitra.kcwc.see.exhibition.plus;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.ExhibitEvent;
import com.melvitra.kcwc.mvp.presenter.ExhibitEventListPresenter;
import com.melvitra.kcwc.mvp.view.EventListView;
import com.melvitra.kcwc.see.exhibition.ExhibitionEventDetailActivity;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionEventFragment extends BaseFragment implements EventListView {
    private CommonListAdapter<ExhibitEvent> adapter;
    /**
     * The adapter is handed this list. showEventList changes it in place and then notifies, so the
     * adapter and the click handler read the same rows by position.
     */
    private List<ExhibitEvent> events = new ArrayList<ExhibitEvent>();
    private ExhibitEventListPresenter presenter;
    private ListView listView;
    private boolean isRefreshAction = false;
    private int page = 1;
    private int pageSize = 5;
    private int eventId,hallId,factoryId;
    private BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            isRefreshAction = true;
            // page drops to 0 so that the increment in loadNextPage requests page 1, which makes
            // showEventList clear the old rows.
            page = 0;
            loadNextPage();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            loadNextPage();
            return false;
        }
    };

    @Override
    protected void updateData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exhibition_event;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resets paging on every resume and reloads the first page, which replaces the current
        // rows.
        page = 1;
        pageSize = 5;
        presenter.getEventList(eventId,0,pageSize, page);

    }
    @Override
    protected void initView() {
        // Each id falls back to -1 when the argument is absent.
        eventId = getArguments().getInt("event_id",-1);
        hallId = getArguments().getInt("hall_id",-1);
        factoryId = getArguments().getInt("factory_id",-1);
        initRefreshLayout(refreshListener);
        listView = (ListView) findView(R.id.exhibitionevent_list);

        setupList();
        // The presenter is created after setupList, so a result reaching showEventList finds the
        // adapter already in place. attachView must run before the first getEventList call.
        presenter = new ExhibitEventListPresenter();
        presenter.attachView((EventListView) this);
        // 获取列表第一页
        presenter.getEventList(eventId,0,pageSize, page);

    }

    private void setupList() {
        adapter = new CommonListAdapter<ExhibitEvent>(mContext, events, R.layout.listviewitem_exhibitplace_event) {
            @Override
            public void convert(ViewHolder2 holder, ExhibitEvent item) {
                holder.setText3(R.id.event_title, item.title);
                // An event whose end time is earlier than the current clock shows an ended label
                // instead of its start time. Both sides are milliseconds.
                if(  DateUtil.toTimestamp(item.endTime)<System.currentTimeMillis() ){
                    holder.setText3(R.id.listviewitem_visitors, "已结束");
                }else{
                   holder.setText3(R.id.listviewitem_visitors, "开始时间:  " + item.startTime);
                }

                // The cover is requested at a 360 by 360 size through ImageUrlUtil.getSizedUrl.
                holder.loadImage(R.id.listitemt_activtyiv, ImageUrlUtil.getSizedUrl(item.cover,360,360));

            }
        };

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, ExhibitionEventDetailActivity.class);
                // The clicked position indexes the same events list that backs the adapter.
                intent.putExtra("id", events.get(i).id);
                startActivity(intent);

            }
        });
    }

    @Override
    public void showEventList(List<ExhibitEvent> events) {
        stopRefreshAll();
        // On page 1 the old rows are cleared first, so a refresh returning 3 events leaves exactly
        // 3 rows. On later pages results are appended. An empty result on any page shows the same
        // no-data toast.
        if (page == 1) {
            this.events.clear();
            if (events.size() == 0) {
                ToastUtil.show(mContext, "亲，暂无数据了");
            }
        } else {
            if (events.size() == 0) {
                ToastUtil.show(mContext, "亲，暂无数据了");
            }
        }
        this.events.addAll(events);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNomore(String msg) {
        ToastUtil.show(mContext, "亲，暂无数据了");

    }

    @Override
    public void setLoadingIndicator(boolean show) {
        if (show) {
            showLoadingDialog();
        } else {
            // Hiding the indicator also stops any refresh or load-more animation, so it ends even
            // when no list arrives.
            stopRefreshAll();
            dismissLoadingDialog();
        }
    }

    @Override
    public void showLoadingTasksError() {
    }


    @Override
    public void onDestroyView() {
        // The presenter is detached before the views are torn down, so it stops reporting to this
        // fragment.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public Context getContext() {
        // Returns the context field that BaseFragment supplies.
        return mContext;
    }

    private void loadNextPage() {
        // The increment happens before the fetch, so after a page-1 load the first load-more
        // requests page 2.
        page++;
        presenter.getEventList(eventId,0,pageSize, page);
    }
}
