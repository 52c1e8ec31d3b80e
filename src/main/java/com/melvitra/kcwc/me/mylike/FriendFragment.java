/*
 * Shows the users the current user follows as a two-column grid with pull-to-refresh and paging.
 * initView attaches a FriendPresenter to the anonymous page loader mView and hands mView to a
 * RefreshLayoutTrigger. mView's onRequst asks the presenter for a page, and the presenter's
 * replies come back through mView's callbacks. Those callbacks switch between the list and the
 * empty layout and rebuild the adapter's list through bindData. A loginSuccess event on RxBus
 * refreshes the loader.
 */
package com.melvitra.kcwc.me.mylike;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FriendFragment extends AbsDynamicFragment {

    @BindView(R.id.home_contentLV)
    RecyclerView homeContentLV;
    @BindView(R.id.emptylayout)
    View mEmptyLayout;
    @BindView(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;
    MyLikeAdapter mAdapter;
    FriendPresenter mPresenter;

    @Override
    protected BaseRVAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void updateData() {

    }

    @Override
    public void onDestroy() {
        // Detaching before super disposes requests still in flight, so their callbacks do not
        // reach views that are being destroyed.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Page loader that links the refresh layout, the presenter and this fragment. Its getList is
     * the source that bindData copies from.
     */
    private FriendPresenterView mView = new FriendPresenterView() {

        @Override
        public void onRequst(int curPage) {
            // Each page holds ten users, and order 0 is passed to the service unchanged.
            mPresenter.getData(UserUtil.getUserIdString(mContext), curPage, 10, UserUtil.getToken(mContext), 0);
        }

        @Override
        public void onSuccess(List<AttentionDataModel.UserInfo> pageList, List<AttentionDataModel.UserInfo> t) {
            setVisibleListContent();
            bindData();
        }

        @Override
        public void onFailed(String code, String message) {
            // Only a failed first page hides the list; a later failed page keeps the users already
            // shown.
            if (curPage == 1)
                setVisibleEmptyLayout();
            ToastUtil.show(mContext, message);
        }

        @Override
        public void onPageEmpty(int request, List<AttentionDataModel.UserInfo> pageList) {
            // request 1 is the first page, so an empty result there means the user follows no one.
            // An empty later page only means the end of the list was reached.
            if (request == 1) {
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
            // Only the end of loading is handled here; the start of loading needs no change.
            if (!active) {
                hideDefaultPage();
                stopRefreshAll();
            }
        }

        @Override
        public void showLoadingTasksError() {
            stopRefreshAll();
            hideDefaultPage();
            // As in onFailed, only an error on the first page swaps in the empty layout.
            if (mView.getCurPage() == 1)
                setVisibleEmptyLayout();
            ToastUtil.show(mContext, "网络加载出问题");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_like;
    }

    @Override
    protected void initView() {
        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageFocusLoad");
        //注册订阅者
        addSubscription(RxBus.getInstance().observe("loginSuccess").subscribe((Consumer<Object>) o -> mView.refresh()));
        //先为Presenter设置LoadingView
        mPresenter = new FriendPresenter();
        mPresenter.attachView(mView);

        mAdapter = new MyLikeAdapter();
        mAdapter.setList(new ArrayList());
        mAdapter.setTypeEmptyView(HomeRecommendEmptyItemView.class);
        mRefreshLayout = rlModulenameRefresh;

        LoadMoreFooterView loadMoreFooterView = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(loadMoreFooterView);
        // The layout manager is set before the adapter, so MyLikeAdapter.onAttachedToRecyclerView
        // finds the two-column grid and installs its footer span lookup.
        homeContentLV.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        homeContentLV.setAdapter(mAdapter);

        new RefreshLayoutTrigger(mRefreshLayout, mView);

        // mPresenter must already be set here, because mView.onRequst calls mPresenter.getData
        // without a null check.
        mRefreshLayout.beginRefreshing();
        mAdapter.setEventCallback(new DynamicFragmentEventListener());

    }


    protected void setVisibleListContent() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    protected void setVisibleEmptyLayout() {
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    private void bindData() {
        // Copying into a new list keeps the adapter from holding the loader's own list.
        List list = new ArrayList<>();
        if (ListUtils.isListEmpty(mView.getList())) {
            mAdapter.addEmptyView();
        } else
            list.addAll(mView.getList());

        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
        // MyLikeAdapter's span lookup reads this footer flag to decide whether the last cell spans
        // both columns.
        mAdapter.hasFooter(handleLastPageView(mAdapter, mView));


    }

    @OnClick(R.id.empty_refreshbtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty_refreshbtn:
                // The list is cleared and shown before refreshing, so the refresh layout is
                // visible, not hidden behind the empty layout, while the first page reloads.
                mAdapter.getList().clear();
                mAdapter.notifyDataSetChanged();
                setVisibleListContent();
                beginRefreshing();
                break;
        }
    }

}
