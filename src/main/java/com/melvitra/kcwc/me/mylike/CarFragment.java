/*
 * Shows a paged, two-column grid of CarModel.Data entries for the current user, with
 * pull-to-refresh and load-more. initView attaches a CarPresenter to the anonymous loader mView,
 * prepares the adapter and refresh layout, and starts a refresh. The loader requests pages through
 * onRequst, results come back through mView's callbacks, and bindData rebuilds the adapter from
 * the loader's list. The screen switches between the refresh layout and the empty layout by
 * outcome, and a loginSuccess event on RxBus refreshes mView.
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
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CarFragment extends AbsDynamicFragment {

    @BindView(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;
    @BindView(R.id.home_contentLV)
    RecyclerView homeContentLV;

    @BindView(R.id.emptylayout)
    View mEmptyLayout;

    /**
     * Created in initView; getAdapter returns null before that.
     */
    MyLikeAdapter mAdapter;

    CarPresenter mPresenter;


    @Override
    protected BaseRVAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    /**
     * Left empty: data arrives only through mView's callbacks.
     */
    @Override
    protected void updateData() {

    }

    @Override
    public void onDestroy() {
        // Guards against destruction before initView created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Loader linking the presenter to this fragment: bindData copies its getList(), and
     * curPage/getCurPage() decide whether a failure empties the screen.
     */
    private CarPresenterView mView = new CarPresenterView() {

        @Override
        public void onRequst(int page) {
            // Page size is fixed at 10 and selected_year is always passed as 0.
            mPresenter.getData(UserUtil.getUid(mContext), page, 10,0);
        }

        @Override
        public void onSuccess(List<CarModel.Data> data, List<CarModel.Data> allData) {
            // The list arguments are ignored; bindData reads the loader's whole list.
            setVisibleListContent();
            bindData();
        }

        @Override
        public void onFailed(String code, String desc) {
            // Only a first-page failure shows the empty layout; on a later page, e.g. page 2, the
            // first page's items stay and only the message is toasted.
            if (curPage == 1) {
                setVisibleEmptyLayout();
            }
            ToastUtil.show(mContext, desc);
        }

        @Override
        public void onPageEmpty(int page, List<CarModel.Data> data) {
            // An empty first page clears the adapter, shows the empty layout, and lets bindData
            // add the adapter's empty view; an empty later page only shows a toast.
            if (page == 1) {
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
            // Only "false" is acted on; it stops the refresh layout and hides the default page,
            // while the presenter's "true" at request start is ignored.
            if (!active) {
                hideDefaultPage();
                stopRefreshAll();
            }
        }

        @Override
        public void showLoadingTasksError() {
            // Network-error path with the same first-page rule as onFailed and a fixed toast.
            stopRefreshAll();
            hideDefaultPage();
            if (this.getCurPage() == 1) {
                setVisibleEmptyLayout();
            }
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
        // A loginSuccess event reloads through mView; the subscription is registered with
        // addSubscription.
        addSubscription(RxBus.getInstance().observe("loginSuccess").subscribe((Consumer<Object>) o -> {
            //登录成功更新
            mView.refresh();
        }));
        // Attaching must come before the trigger and beginRefreshing, since attachView supplies
        // the service that getData uses.
        mPresenter = new CarPresenter();
        mPresenter.attachView(mView);

        mAdapter = new MyLikeAdapter();
        // The adapter needs a list before the first page arrives.
        mAdapter.setList(new ArrayList());
        mAdapter.setTypeEmptyView(HomeRecommendEmptyItemView.class);
        // The bound layout goes into the inherited mRefreshLayout, which the visibility helpers
        // use, so it must be set before any callback runs.
        mRefreshLayout = rlModulenameRefresh;
        LoadMoreFooterView refreshViewHolder = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Two columns, scrolling vertically.
        homeContentLV.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        homeContentLV.setAdapter(mAdapter);

        // Connects the refresh layout to mView without keeping the trigger in a field.
        new RefreshLayoutTrigger(mRefreshLayout, mView);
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

    /**
     * Builds a fresh adapter list: an empty loader list makes the adapter add its empty view, and
     * otherwise every loaded item is copied. The footer follows handleLastPageView's result.
     */
    private void bindData() {
        ArrayList datas = new ArrayList();
        if (ListUtils.isListEmpty(mView.getList())) {
            mAdapter.addEmptyView();
        } else {
            datas.addAll(mView.getList());
        }
        mAdapter.setList(datas);
        mAdapter.notifyDataSetChanged();
        mAdapter.hasFooter(handleLastPageView(mAdapter, mView));
    }

    @OnClick(R.id.empty_refreshbtn)
    public void onViewClicked(View view) {
        // Stale items are cleared and the list area shown again first, so the empty layout
        // disappears while the retry loads.
        if (view.getId() == R.id.empty_refreshbtn) {
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
            setVisibleListContent();
            beginRefreshing();
        }
    }
}
