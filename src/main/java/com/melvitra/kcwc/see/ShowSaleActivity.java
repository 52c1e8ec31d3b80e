/*
 * Shows a paged, filterable list of sale entries for one event, given by the "id" extra. Every
 * fetch goes through presenter.getApplyData with parameters built by buildParams from the event
 * id, page index and current filters. Results come back through showData into showApplyList, which
 * fills the shared items list behind the adapter. A filter choice, pull-to-refresh or load-more
 * changes the page index or a filter field and then fetches again. A failed fetch rolls the page
 * index back one step.
 */
package com.melvitra.kcwc.see;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.headerfooter.songhang.library.SmartRecyclerAdapter;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.SaleFilterView;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.me.sale.SaleDetailActivity;
import com.melvitra.kcwc.mvp.model.ApplyDataModel;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.presenter.SaleApplyPresenter;
import com.melvitra.kcwc.mvp.view.SaleDataView;
import com.melvitra.kcwc.see.sale.release.SaleDetailDeleteActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ShowSaleActivity extends BaseActivity implements SaleDataView {
    protected RecyclerView recyclerView;
    private Items items;
    private MultiTypeAdapter adapter;
    private SaleApplyPresenter presenter;
    /**
     * Filter fields start empty, so buildParams sends no hall, date or factory filter until the
     * filter view reports a choice.
     */
    private String hallId = "";
    private String factoryId = "";
    private String date = "";
    private int eventId;
    /**
     * Each filter choice sets the page back to 1 and clears the shown list before fetching, so
     * results for the new filter are never appended to the old ones.
     */
    private SaleFilterView.FilterListener filterListener = new SaleFilterView.FilterListener() {
        @Override
        public void onBrandSelected(Brand brand) {
            factoryId = "" + brand.id;
            mPageIndex = 1;
            clearItems();
            presenter.getApplyData(buildParams());
        }

        @Override
        public void onHallSelected(DataItem item) {
            mPageIndex = 1;
            hallId = "" + item.id;
            clearItems();
            presenter.getApplyData(buildParams());
        }

        @Override
        public void onTimeSelected(DataItem item) {
            int date = item.id;
            mPageIndex = 1;
            // The item's name, not its id, is stored as the date; buildParams skips it when it
            // equals the "no limit" sentinel.
            ShowSaleActivity.this.date = item.name;
            clearItems();
            presenter.getApplyData(buildParams());
        }
    };
    /**
     * Picks the detail screen from isAttend: 0 opens SaleDetailDeleteActivity with both the hall
     * id ("id") and the item id ("id2"). Any other value opens SaleDetailActivity with only the
     * hall id.
     */
    private SaleModelsItemProvider.OnSaleItemClickListener itemClickListener = new SaleModelsItemProvider.OnSaleItemClickListener() {

        @Override
        public void onItemClick(int hallId, int itemId, int isAttend) {
            Map<String, Serializable> params = new HashMap<>();
            params.put("id", hallId);
            if (isAttend == 0) {
                params.put("id2", itemId);
                ToastUtil.startActivity(mContext, params, SaleDetailDeleteActivity.class);
            } else {
                ToastUtil.startActivity(mContext, params, SaleDetailActivity.class);
            }
        }
    };

    public static void start(Context context, int eventId) {
        Intent intent = new Intent(context, ShowSaleActivity.class);
        intent.putExtra("id", eventId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to -1 when the extra is missing; buildParams then sends "-1" as event_id.
        eventId = getIntent().getIntExtra("id", -1);
        super.setContentView(R.layout.activity_show_sale);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView right, TextView title) {
        backEvent(back);
        title.setText(R.string.ex_show_sale);
        title.setTextColor(mRes.getColor(R.color.white));

    }

    @Override
    protected void setUpViews() {
        initViews();
    }

    private void initViews() {

        initRefreshLayout(refreshListener);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        initEmptyView();

        // The first page is requested here, right after the presenter is attached to this view.
        presenter = new SaleApplyPresenter();
        presenter.attachView(this);
        presenter.getApplyData(buildParams());
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        View navMenuLayout = findViewById(R.id.navMenuLayout);
        new SaleFilterView(this, navMenuLayout, R.array.nav_sale_filter_values, eventId, filterListener, "1");

        SaleModelsItemProvider saleModelsItemProvider = new SaleModelsItemProvider();
        saleModelsItemProvider.setOnItemClickListener(itemClickListener);
        adapter.register(ApplyDataModel.List.class, saleModelsItemProvider);


        // Wraps the multi-type adapter so a footer can be added under the list; the footer's split
        // line is made visible.
        SmartRecyclerAdapter smartAdapter = new SmartRecyclerAdapter(adapter);
        View bottomLayout = LayoutInflater.from(mContext).inflate(R.layout.bottom_hint_layout, null, false);
        View bottomLine = bottomLayout.findViewById(R.id.split);
        bottomLine.setVisibility(View.VISIBLE);
        smartAdapter.setFooterView(bottomLayout);
        recyclerView.setAdapter(smartAdapter);
    }

    private void clearItems() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // Pull-to-refresh reloads page 1, and showApplyList replaces the list because the page
            // index is 1.
            mPageIndex = 1;
            presenter.getApplyData(buildParams());
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // Load-more asks for the next page, which showApplyList appends to the current items.
            mPageIndex += 1;
            presenter.getApplyData(buildParams());
            return false;
        }
    };


    @Override
    public void showData(Object model) {
        ArrayList<ApplyDataModel.List> item = (ArrayList<ApplyDataModel.List>) model;
        showApplyList(item);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        dismissLoadingDialog();
        stopRefreshAll();
        // Undoes the load-more step so the next attempt asks for the same page. For example, if
        // page 3 fails, the index goes back to 2, and the next load-more requests 3 again. Page 1
        // is never lowered.
        if (mPageIndex > 1) {
            mPageIndex -= 1;
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * A filter is sent only when it is non-empty and not its "all" sentinel. A hall of "-1", a
     * factory of "0" or the "no limit" date leaves that key out. For example, hallId "5" with
     * factoryId "0" sends hall_id=5 and no factory_id.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "" + eventId);
        params.put("page", "" + mPageIndex);
        params.put("pageSize", "" + mPageSize);
        params.put("token", UserUtil.getToken(mContext));
        if (TextUtil.isValidText(hallId) && !hallId.equals("-1")) {
            params.put("hall_id", hallId);
        }
        if (TextUtil.isValidText(date) && !date.equals("不限")) {
            params.put("date", date);
        }
        if (TextUtil.isValidText(factoryId) && !factoryId.equals("0")) {
            params.put("factory_id", factoryId);
        }
        return params;
    }

    public void showApplyList(ArrayList<ApplyDataModel.List> list) {
        stopRefreshAll();
        // Page 1 replaces the list, and later pages are appended.
        if (mPageIndex == 1) {
            items.clear();
        }
        items.addAll(list);
        // With no items at all, the empty layout replaces the list. The adapter is notified only
        // when there is something to show.
        if (items.size() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }

    }
}
