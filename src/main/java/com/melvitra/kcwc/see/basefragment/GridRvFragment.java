/*
 * Abstract base fragment for a paged grid with pull-to-refresh and load-more. initView binds the
 * layout, starts at page 1 with size 20, hides both the list and the empty view, and wires a
 * HeaderAndFooterAdapter over mItems into a grid. It then lets the subclass register item types.
 * Subclasses create their presenter in initPresenter on attach and fetch the page in mPageIndex
 * when updateData runs. They hand each result to setData, which replaces or appends items and
 * toggles between the list and the empty view.
 */
package com.melvitra.kcwc.see.basefragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.common.GirdItemDecoration;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.databinding.GridRvBaseBinding;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public abstract class GridRvFragment extends BaseFragment {

    GridRvBaseBinding mBinding;
    protected HeaderAndFooterAdapter mMultiTypeAdapter;
    /**
     * Raw list shared with the adapter, which is built over it; changes show once
     * notifyDataSetChanged runs.
     */
    protected ArrayList mItems = new ArrayList();
    /**
     * Page index last accepted by setData; -1 means none, so the first delivery after a refresh is
     * never filtered out.
     */
    int dataIndex = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public CharSequence getFragmentTitle() {
        return  getTitle();
    }

   protected abstract CharSequence getTitle();
    /**
     * Span count for the GridLayoutManager; subclasses override it to change the column count.
     */
    public int getColumnNumber() {
        return 3;
    }

    /**
     * The margins read resources through getActivity(), so they are only valid while attached.
     */
    public int getCenterMargin() {
        return   getActivity().getResources().getDimensionPixelOffset(R.dimen.dp5);
    }
    public int getBottomMargin() {
        return   getActivity().getResources().getDimensionPixelOffset(R.dimen.dp5);
    }

    public int getEdgeMargin() {
        return getActivity().getResources().getDimensionPixelOffset(R.dimen.dp3);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_base_gird_rv_view;
    }

    public RecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    protected final void initView() {
        mBinding = DataBindingUtil.bind(convertView);
        mPageIndex = 1;
        mPageSize = 20;
        // Both stay hidden until the first setData decides which one to show.
        ViewUtil.setGone(mBinding.recyclerView, mBinding.emptyDataLayout.getRoot());
        ViewCompat.setNestedScrollingEnabled(mBinding.recyclerView,true);
        initEmptyLayout(mBinding.emptyDataLayout.emptyText, mBinding.emptyDataLayout.emptyTextView);
        initRefreshLayout(mBGDelegate);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        // The adapter is created before injectAdapter, so the subclass registers types on a live
        // adapter.
        mMultiTypeAdapter = new HeaderAndFooterAdapter(mItems);
        mBinding.recyclerView.addItemDecoration(new GirdItemDecoration.Builder().setBottomSpacing(
                getBottomMargin()).setSpacing(getCenterMargin()).setEdgeSpacing(getEdgeMargin()).build());
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getColumnNumber()));
        mBinding.recyclerView.setAdapter(mMultiTypeAdapter);
        injectAdapter(mMultiTypeAdapter);
    }

    protected abstract void injectAdapter(MultiTypeAdapter mMultiTypeAdapter);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initPresenter();
    }

    protected abstract void initPresenter();
    public void setIsEmpty(){
        mBinding.emptyDataLayout.getRoot().setVisibility(View.VISIBLE);
        mBinding.recyclerView.setVisibility(View.GONE);
    }

    public void setData(List data) {
        // Refresh indicators and the loading dialog are stopped even when the data below is then
        // discarded.
        stopRefreshAll();
        dismissLoadingDialog();

        // Drops a second delivery for the same page above 1. For example, if page 3 arrives twice,
        // the second copy is ignored, while page 1 is always accepted.
        if (mPageIndex == dataIndex && mPageIndex !=1) {
            return;
        }
        dataIndex = mPageIndex;
        // Page 1 replaces the list. A later page that is null or empty only shows a toast and
        // leaves the items as they are.
        if (mPageIndex == 1) {
            mItems.clear();
        } else if (data == null || data.size() == 0) {
            ToastUtil.showToast(getActivity(),"没有更多了");
        }
        if (data != null)
            mItems.addAll(data);

        // The empty view is chosen from the merged list, so an empty later page keeps the list
        // visible.
        if(mItems.size() ==0 )
        {
            setIsEmpty();
        }else {
           mBinding.emptyDataLayout.getRoot().setVisibility(View.GONE);
           mBinding.recyclerView.setVisibility(View.VISIBLE);
        }

        mMultiTypeAdapter.notifyDataSetChanged();
    }


    BGARefreshLayout.BGARefreshLayoutDelegate mBGDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            // Clears at once so stale rows vanish during the refresh. Resetting dataIndex lets the
            // page 1 result through the guard in setData.
            mItems.clear();
            mMultiTypeAdapter.notifyDataSetChanged();
            mPageIndex = 1;
            dataIndex = -1;
            updateData();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            // The page advances before the fetch and is not rolled back here if the fetch fails.
            mPageIndex = mPageIndex + 1;
            updateData();
            return true;
        }
    };

    /**
     * Lets the subclass fill the empty layout's text views.
     */
    protected abstract void initEmptyLayout(CustomTextView customTextView, TextView title);
}
