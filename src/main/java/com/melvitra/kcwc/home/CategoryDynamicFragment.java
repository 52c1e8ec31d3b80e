/*
 * Shows a paged list of dynamic items for one category, which is passed in through the fragment
 * arguments. initView links a RecommendPresenter to the dataCallback loader, sets up the refresh
 * layout with a load-more footer and a single-column list, and starts the first refresh. Each page
 * request asks for 20 recommended items for the category, and page 1 also asks for promote and
 * banner data. On success the adapter is refilled from the loader's accumulated list. An empty or
 * failed first page swaps the list for an empty layout, whose refresh button clears the list and
 * starts over.
 */
package com.melvitra.kcwc.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.view.PromoteHomeLoader;
import com.melvitra.kcwc.home.presenter.RecommendPresenter;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomeSquareFilterModel;
import com.melvitra.kcwc.mvp.model.PromoteModel;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

public class CategoryDynamicFragment extends AbsDynamicFragment {


    RecommendPresenter presenter;
    HomeDynamicAdapter adapter;
    private HomeSquareFilterModel.FilterItem category;

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless arguments were set, so this fragment must be created
        // through newInstance (or with a Serializable FilterItem under "key_category"), otherwise
        // this line throws.
        category = (HomeSquareFilterModel.FilterItem) getArguments().getSerializable("key_category");

    }

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_dynamic;
    }

    @Override
    protected void initView() {

        presenter = new RecommendPresenter();
        presenter.setView(dataCallback);
        // rlModulenameRefresh is a ButterKnife-bound view (isButterKnifeEnable returns true), so
        // initView relies on binding having run before it; the base class field mRefreshLayout is
        // pointed at it so the shared refresh helpers act on this layout.
        mRefreshLayout = rlModulenameRefresh;
        LoadMoreFooterView loadMoreFooterView = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(loadMoreFooterView);

        // A GridLayoutManager with a span count of 1 lays items out as a plain vertical list.
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only adapter position 0 gets a top offset, of topMargin pixels, so the first
                // card sits below a gap while every other item keeps a zero offset.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = topMargin;
                }
            }
        });
        adapter = new HomeDynamicAdapter();
        // Starting with an empty list means adapter.getList() is non-null before any data arrives,
        // which onPageEmpty and onViewClicked rely on when they call clear().
        adapter.setList(new ArrayList<ComprehensiveModel>());
        rv.setAdapter(adapter);
        new RefreshLayoutTrigger(mRefreshLayout, dataCallback);
        TextView emptyTv = (TextView) findView(R.id.empty_tv);
        emptyTv.setText("很遗憾，该分类还没有动态\n结庐在人境，而无车马喧");
        adapter.setEventCallback(new DynamicFragmentEventListener());
        initMorePopWindow();
        beginRefreshing();
    }

    private PromoteHomeLoader dataCallback = new PromoteHomeLoader()
    {

        // Left empty, so promote data delivered through showBannerView(Object) is received but
        // nothing is shown.
        public void showPromote(PromoteModel promoteModel) {

        }

        @Override
        public void showBannerView(Object data) {
            // The cast assumes the presenter delivers a PromoteModel here; any other type throws
            // ClassCastException.
            showPromote((PromoteModel) data);
        }

        @Override
        public void onRequst(int curPage) {
            // For curPage 1 three requests go out (promote, banner, recommended page 1 of size
            // 20); for curPage 2 only recommended page 2 of size 20 is requested.
            if(curPage == 1){
                presenter.loadPromote();
                presenter.loadBanner();
            }

            presenter.loadRecommendFromItem(category,curPage,20);
        }

        @Override
        public void onSuccess(List<ComprehensiveModel> list, List<ComprehensiveModel> dataList) {
            showContentView();
            // The callback's own list arguments are ignored; updateList reads the items from
            // dataCallback.getList() instead.
            updateList();
        }

        @Override
        public void onFailed(String errorCode, String msg) {
            if (curPage == 1) {
                showEmptyView();
            }

            ToastUtil.show(mContext, msg);
        }

        @Override
        public void onPageEmpty(int currentPage, List<ComprehensiveModel> list) {
            // An empty page 1 clears whatever was shown and shows the empty layout; an empty later
            // page keeps the loaded items and only shows a toast.
            if (currentPage == 1) {
                adapter.getList().clear();
                adapter.notifyDataSetChanged();
                showEmptyView();
            } else {
                ToastUtil.show(mContext, "没有更多了");
            }
        }

        @Override
        public Context getContext() {
            return getActivity();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // Only the inactive state does anything; setLoadingIndicator(true) leaves the views as
            // they are.
            if (!active) {
                stopRefreshAll();
                hideDefaultPage();
            }
        }

        @Override
        public void showLoadingTasksError() {
            stopRefreshAll();
            hideDefaultPage();
            // The empty layout replaces the list only when the first page failed, so a failed
            // later page keeps already loaded items.
            if (dataCallback.getCurPage() == 1) {
                showEmptyView();
            }

            ToastUtil.show(mContext, "网络加载出问题");
        }

        @Override
        public void showBannerView(List<BannerNewModel.Data> list) {

        }
    };


    private void updateList() {

        // The adapter gets a new ArrayList holding the loader's items, not the loader's list
        // object itself.
        List<ComprehensiveModel> result = new ArrayList<>();

        result.addAll(dataCallback.getList());
        adapter.setList(result);
        adapter.notifyDataSetChanged();
        //无更多数据显示没有云更多布局
        handleLastPageView(adapter, dataCallback);
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.empty_refreshbtn)
    CustomTextView emptyRefreshbtn;
    @BindView(R.id.emptylayout)
    View mEmptyLayout;

    /**
     * showContentView and showEmptyView always set opposite visibilities, so only one of the list
     * and the empty layout is shown.
     */
    protected void showContentView() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    protected void showEmptyView() {

        mRefreshLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.empty_refreshbtn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.empty_refreshbtn) {
            // The old items are cleared and the list view is restored before refreshing, so stale
            // rows are not visible behind the new load.
            adapter.getList().clear();
            adapter.notifyDataSetChanged();
            showContentView();
            beginRefreshing();
        }

    }

    /**
     * Filled by the view binding with the pixel size of R.dimen.dp10; the first-item decoration
     * reads it.
     */
    @BindDimen(R.dimen.dp10)
    int topMargin;

    @Override
    protected BaseRVAdapter getAdapter() {
        return adapter;
    }

    /**
     * Stores the category under "key_category", the key onCreate reads back.
     */
    public static CategoryDynamicFragment newInstance(HomeSquareFilterModel.FilterItem category) {

        CategoryDynamicFragment  categoryDynamicFragment = new CategoryDynamicFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("key_category",category);
        categoryDynamicFragment.setArguments(bundle);

        return categoryDynamicFragment;
    }
}
