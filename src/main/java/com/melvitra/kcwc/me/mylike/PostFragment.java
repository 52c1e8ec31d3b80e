/*
 * Shows the user's liked posts page by page in a refreshable list, switching to an empty layout
 * when there is nothing to show. initView attaches a PostPresenter to the anonymous
 * PostPresenterView mView and builds a RefreshLayoutTrigger from the refresh layout and mView.
 * mView's onRequst builds the request parameters for the presenter, and its callbacks toggle
 * between the list and the empty layout and rebuild the adapter through bindData. A login event
 * reloads through mView.refresh, and onDestroy detaches the presenter before the base teardown.
 */
package com.melvitra.kcwc.me.mylike;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.AbsDynamicFragment;
import com.melvitra.kcwc.home.itemview.HomeRecommendEmptyItemView;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostFragment extends AbsDynamicFragment {
    MyLikeAdapter mAdapter;
    PostPresenter mPresenter;
    @BindView(R.id.home_contentLV)
    RecyclerView homeContentLV;
    @BindView(R.id.emptylayout)
    View mEmptyLayout;
    @BindView(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;


    /**
     * Callback object shared by the presenter and the refresh trigger; bindData and the page
     * checks read the loaded list and current page from it.
     */
    private PostPresenterView mView = new PostPresenterView() {
        @Override
        public Context getContext() {
            return getActivity();
        }

        @Override
        public void prepare() {

        }

        @Override
        public void onSuccess(List<HomeListItem> list, List<HomeListItem> originList) {
            // Rebuilds from mView.getList() rather than from the two lists passed in.
            setVisibleListContent();
            bindData();

        }

        @Override
        public void onFailed(String code, String msg) {
            // On the first page there are no earlier items to keep, so the empty layout replaces
            // the list; on later pages the loaded items stay visible and only the message is
            // toasted.
            if (this.curPage == 1) {
                setVisibleEmptyLayout();
            }
            ToastUtil.show(mContext, msg);
        }

        @Override
        public void onPageEmpty(int curPage, List<HomeListItem> originList) {
            // An empty first page clears rows left from an earlier load before showing the empty
            // layout; an empty later page only toasts that there is no more.
            if (curPage == 1) {
                mAdapter.getList().clear();
                mAdapter.notifyDataSetChanged();
                setVisibleEmptyLayout();
                bindData();
            } else {
                ToastUtil.show(mContext, "没有更多了");
            }
        }

        @Override
        public void onRequst(int curPage) {
            //我的赞
            HashMap<String, String> params = new HashMap<String, String>();
            // Values are strings because the map is String to String; each request asks for 10
            // items.
            params.put("page", curPage + "");
            params.put("pageSize", "10");
            params.put("resource_type", "1");
            params.put("token", UserUtil.getToken(mContext));
            params.put("spm", "0_0_0_0_0_0_0_" + UserUtil.getSpmSuffix(mContext));
            mPresenter.getData(params);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // Only the inactive state does work, hiding the default page and stopping refresh; an
            // active call is ignored.
            if (!active) {
                hideDefaultPage();
                stopRefreshAll();
            }
        }

        @Override
        public void showLoadingTasksError() {
            stopRefreshAll();
            hideDefaultPage();
            // Same first-page rule as onFailed: page 1 falls back to the empty layout, later pages
            // keep their items.
            if (mView.getCurPage() == 1) {
                setVisibleEmptyLayout();
            }
            ToastUtil.show(mContext, "网络加载出问题");
        }

    };


    @Override
    protected BaseRVAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void updateData() {

    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }


    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_like1;
    }

    @Override
    protected void initView() {
        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageFocusLoad");
        // A "loginSuccess" event on RxBus reloads the list; the subscription is registered with
        // addSubscription rather than kept in a field.
        addSubscription(RxBus.getInstance().observe("loginSuccess").subscribe(o -> {
            mView.refresh();

        }));
        // The presenter is attached before beginRefreshing starts the first load, because onRequst
        // calls mPresenter.getData.
        mPresenter = new PostPresenter();
        mPresenter.attachView(mView);


        mAdapter = new MyLikeAdapter();
        // Starts with an empty list so getList().clear() in onPageEmpty and onViewClicked has a
        // list to clear before any data arrives.
        mAdapter.setList(new ArrayList());
        mAdapter.setTypeEmptyView(HomeRecommendEmptyItemView.class);

        // The bound layout is stored in the inherited mRefreshLayout field, which the visibility
        // helpers below use.
        this.mRefreshLayout = rlModulenameRefresh;

        LoadMoreFooterView footerView = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(footerView);
        homeContentLV.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeContentLV.setAdapter(mAdapter);
        // 10 dp gap converted to pixels for the decoration.
        homeContentLV.addItemDecoration(new PostSpaceItemDecoration(BitmapUtils.dip2px(getContext(), 10.0F)));
        new RefreshLayoutTrigger(mRefreshLayout, mView);
        // Starts the first load as soon as the view is set up.
        mRefreshLayout.beginRefreshing();

        mAdapter.setEventCallback(new DynamicFragmentEventListener());
        initMorePopWindow();
    }


    // 显示列表 隐藏空View
    protected void setVisibleListContent() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    // 显示空View 隐藏列表
    protected void setVisibleEmptyLayout() {
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    //绑定数据
    private void bindData() {
        // A fresh list each time, so clearing the adapter's list later does not clear the items
        // held by mView.
        List<HomeListItem> listData = new ArrayList<>();
        if (ListUtils.isEmpty(mView.getList())) {
            // With no items the adapter's empty item view is added and an empty list is set.
            mAdapter.addEmptyView();
        } else {
            listData.addAll(mView.getList());
        }
        mAdapter.setList(listData);
        mAdapter.notifyDataSetChanged();
        // Whether the footer shows is decided by handleLastPageView from the adapter and mView's
        // paging state.
        mAdapter.hasFooter(handleLastPageView(mAdapter, mView));
    }

    @OnClick({R.id.empty_refreshbtn})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.empty_refreshbtn) {
            // Old rows are cleared and the list container made visible again before the new load
            // starts.
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
            setVisibleListContent();
            beginRefreshing();
        }
    }
}
