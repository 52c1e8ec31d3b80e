/*
 * Lists owner sale entries for an exhibition hall in a RecyclerView, fetched by SaleApplyPresenter
 * with parameters from buildParams. The presenter delivers results through showData, which passes
 * them to showApplyList. showApplyList replaces the items when page is 1 and appends otherwise.
 * initView, onResume and the refresh-layout callbacks set page before requesting, which keeps
 * replace and append in step. Item clicks open one of two detail screens depending on the entry
 * type.
 */
package com.melvitra.kcwc.see.exhibition.plus;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.headerfooter.songhang.library.SmartRecyclerAdapter;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.me.sale.SaleDetailActivity;
import com.melvitra.kcwc.mvp.model.ApplyDataModel;
import com.melvitra.kcwc.mvp.presenter.SaleApplyPresenter;
import com.melvitra.kcwc.mvp.view.SaleDataView;
import com.melvitra.kcwc.see.OwnerSaleModelsItemProvider;
import com.melvitra.kcwc.see.sale.release.SaleDetailDeleteActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class OwnerSaleFragment extends BaseFragment implements SaleDataView {
    protected RecyclerView recyclerView;
    private Items items;
    private MultiTypeAdapter adapter;

    private SaleApplyPresenter presenter;

    private int hallId, eventId,factoryId;
    private int page = 1;
    private int pageSize = 5;

    @Override
    public void showData(Object data) {
        // The cast checks only that the result is an ArrayList; its elements are assumed to be
        // ApplyDataModel.List entries.
        showApplyList((ArrayList<ApplyDataModel.List>) data);
    }

    @Override
    protected void updateData() {
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resets paging on every resume and reloads page 1, so the list matches the page counter.
        page = 1;
        pageSize = 5;
        presenter.getApplyData(buildParams());

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_sale;
    }

    @Override
    protected void initView() {
        // Each id falls back to -1 when the argument is absent.
        hallId = getArguments().getInt("hall_id",-1);
        eventId = getArguments().getInt("event_id",-1);
        factoryId = getArguments().getInt("factory_id",-1);


        initRefreshLayout(refreshListener);
        recyclerView = (RecyclerView) findView(R.id.rv);
        initEmptyView();
        items = new Items();
        adapter = new MultiTypeAdapter(items);

        OwnerSaleModelsItemProvider sale = new OwnerSaleModelsItemProvider();
        sale.setOnItemClickListener(itemClickListener);
        // This provider binds ApplyDataModel.List entries, the only type showApplyList adds.
        adapter.register(ApplyDataModel.List.class, sale);

        SmartRecyclerAdapter wrapper = new SmartRecyclerAdapter(adapter);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.bottom_hint_layout, null, false);
        View v = emptyView.findViewById(R.id.split);
        v.setVisibility(View.VISIBLE);
        // The inflated hint layout, with its split view made visible, sits below the items as the
        // wrapper's footer.
        wrapper.setFooterView(emptyView);
        recyclerView.setAdapter(wrapper);
        // The presenter is created last, so showApplyList finds items and adapter already set.
        presenter = new SaleApplyPresenter();
        presenter.attachView(this);
        presenter.getApplyData(buildParams());

    }

    /**
     * Example: hallId 4, eventId 2, page 1, pageSize 5 and factoryId -1 give event_id=2, page=1,
     * pageSize=5, the token and hall_id=4, with no brand_id.
     */
    private Map<String,String> buildParams() {
        Map<String,String> params = new HashMap<>();
        params.put("event_id",""+eventId);
        params.put("page",""+page);
        params.put("pageSize",""+pageSize);
        params.put("token",UserUtil.getToken(mContext));
        params.put("hall_id",""+hallId);
        if (factoryId != -1){// 按条件添加品牌
            params.put("brand_id",""+factoryId);
        }
        return params;
    }

    private OwnerSaleModelsItemProvider.OwnerSaleClickListener itemClickListener = new OwnerSaleModelsItemProvider.OwnerSaleClickListener() {
        @Override
        public void onSaleModelClick(int id, int id2, int type) {
            Map<String, Serializable> map = new HashMap<>();
            map.put("id", id);
            // Type 0 sends both ids to SaleDetailDeleteActivity. Any other type sends only id to
            // SaleDetailActivity.
            if (type == 0){
                map.put("id2", id2);
                ToastUtil.startActivity(mContext, map, SaleDetailDeleteActivity.class);

            }else {
                ToastUtil.startActivity(mContext, map, SaleDetailActivity.class);
            }
        }
    };


    public void showApplyList(ArrayList<ApplyDataModel.List> list) {
        stopRefreshAll();

        // On page 1 the old items are cleared first. Later pages append. An empty result on either
        // path shows the same toast.
        if (page == 1) {
            items.clear();
            if (list.size() == 0) {
                ToastUtil.show(mContext, "暂无最新数据！");
            }
        } else {
            if (list.size() == 0) {
                ToastUtil.show(mContext, "暂无最新数据！");
            }
        }
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadingIndicator(boolean show) {
        showLoadingIndicator(show);
    }

    @Override
    public void showLoadingTasksError() {

    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            // Pull-to-refresh restarts at page 1, so showApplyList replaces the items.
            page = 1;
            presenter.getApplyData(buildParams());

        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            // The increment happens before the params are built, so after page 1 the first
            // load-more requests page 2.
            page++;
            presenter.getApplyData(buildParams());

            return false;
        }
    };


}
