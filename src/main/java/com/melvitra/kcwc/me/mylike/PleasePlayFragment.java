/*
 * Shows a paged, pull-to-refresh list of pleasePlay feed items from the shared praise list
 * endpoint. initView connects the anonymous PleasePlayPresenterView mView to a PleasePlayPresenter
 * and to the refresh layout, then starts the first refresh. mView.onRequst builds the query and
 * calls the presenter, which reports back through mView. The loader callbacks switch between the
 * list and the empty layout, and bindData rebuilds the adapter list from mView's accumulated
 * items.
 */
package com.melvitra.kcwc.me.mylike;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.AbsDynamicFragment;
import com.melvitra.kcwc.home.itemview.HomeRecommendEmptyItemView;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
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

/**
 * 约爽
 */
public class PleasePlayFragment extends AbsDynamicFragment {
    MyLikeAdapter mAdapter;
    PleasePlayPresenter mPresenter;

    @BindView(R.id.home_contentLV)
    RecyclerView homeContentLV;
    @BindView(R.id.emptylayout)
    View mEmptyLayout;
    @BindView(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;

    @Override
    protected BaseRVAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_like1;
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void initView() {
        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageFocusLoad");
        // Reruns the token-bearing request whenever loginSuccess is posted on RxBus. The
        // subscription is registered through addSubscription.
        addSubscription(RxBus.getInstance().observe("loginSuccess").subscribe(o -> {
            mView.refresh();
        }));
        // mView is set by a field initializer, so it already exists here, before the presenter
        // attaches to it and before beginRefreshing asks it for data.
        mPresenter = new PleasePlayPresenter();
        mPresenter.attachView(mView);


        mAdapter = new MyLikeAdapter();
        mAdapter.setList(new ArrayList());
        mAdapter.setTypeEmptyView(HomeRecommendEmptyItemView.class);
        mRefreshLayout = rlModulenameRefresh;
        LoadMoreFooterView footerView = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(footerView);
        homeContentLV.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeContentLV.setAdapter(mAdapter);
        homeContentLV.addItemDecoration(new PostSpaceItemDecoration(BitmapUtils.dip2px(getContext(), 10.0F)));
        // Makes mView the page loader for the refresh layout, then starts the first refresh.
        new RefreshLayoutTrigger(mRefreshLayout, mView);
        mRefreshLayout.beginRefreshing();

        mAdapter.setEventCallback(new DynamicFragmentEventListener());

        //初始化更多操作弹出框
        initMorePopWindow();
    }

    @Override
    protected void updateData() {
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before initView created the presenter.
        // detachView calls unDispose on the subscriptions the presenter added.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @OnClick(R.id.empty_refreshbtn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.empty_refreshbtn) {
            // Retry from the empty layout: clears the old rows, shows the list container again,
            // and reloads from a fresh refresh.
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
            setVisibleListContent();
            beginRefreshing();
        }
    }

    /**
     * Copies mView's accumulated items into a new list and makes it the adapter's list. An empty
     * loader list goes through addEmptyView first. handleLastPageView then receives the adapter
     * and the loader.
     */
    private void bindData() {
        ArrayList list = new ArrayList();
        if (ListUtils.isListEmpty(mView.getList())) {
            //创建包含空视图类型的ItemData
            mAdapter.addEmptyView();
        } else {


            list.addAll(mView.getList());

        }
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
        handleLastPageView(mAdapter, mView);
    }

    /**
     * 空页面展示
     */
    protected void setVisibleEmptyLayout() {
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 展示刷新内容
     */
    protected void setVisibleListContent() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    private PleasePlayPresenterView mView = new PleasePlayPresenterView() {
        @Override
        public void onRequst(int page) {
            HashMap<String, String> params = new HashMap<String, String>();
            // Query for one page: the page number as text, a fixed page size of 10, resource_type
            // pleasePlay to pick this list from the shared endpoint, the login token, and an spm
            // of seven zero segments followed by the user's spm suffix.
            params.put("page", page + "");
            params.put("pageSize", "10");
            params.put("resource_type", "pleasePlay");
            params.put("token", UserUtil.getToken(mContext));
            params.put("spm", "0_0_0_0_0_0_0_" + UserUtil.getSpmSuffix(mContext));
            mPresenter.getData(params);
        }

        @Override
        public void onSuccess(List<ComprehensiveModel> list, List<ComprehensiveModel> dataList) {
            setVisibleListContent();
            bindData();
        }

        @Override
        public void onFailed(String code, String msg) {
            // Only a first-page failure switches to the empty layout. A failed later page keeps
            // the rows already shown and only displays the message.
            if (curPage == 1) {
                setVisibleEmptyLayout();
            }
            ToastUtil.show(mContext, msg);
        }

        @Override
        public void onPageEmpty(int curPage, List<ComprehensiveModel> dataList) {
            // An empty first page clears the rows and shows the empty layout. An empty later page
            // only shows a no-more toast.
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
        public void prepare() {
        }

        @Override
        public Context getContext() {
            return getActivity();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // Only the end of loading is handled here: it hides the default page and stops the
            // refresh layout. A value of true does nothing.
            if (!active) {
                hideDefaultPage();
                stopRefreshAll();
            }
        }

        @Override
        public void showLoadingTasksError() {
            stopRefreshAll();
            hideDefaultPage();

            if (mView.getCurPage() == 1) {
                setVisibleEmptyLayout();
            }
            ToastUtil.show(mContext, "网络加载出问题");
        }

    };


}
