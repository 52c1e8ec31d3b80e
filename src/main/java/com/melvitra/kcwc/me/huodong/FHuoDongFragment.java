/*
 * Shows a paged list of activity entries for one user in a pull-to-refresh list, with a separate
 * empty layout shown when the first page has nothing or fails. setParams must run before initView,
 * because the adapter is built with the stored type and every page request sends userId and type.
 * The presenter loads pages and reports back through the anonymous HuodongFeedLoader, which holds
 * the accumulated list. Each success copies that list into the adapter through refreshList. Login
 * events and the empty layout's retry button both restart loading from the top.
 */
package com.melvitra.kcwc.me.huodong;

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
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FHuoDongFragment extends AbsDynamicFragment {

    private String userId;
    private String tag;
    private int type;

    @BindView(R.id.home_contentLV)
    RecyclerView homeContentLV;

    @BindView(R.id.emptylayout)
    View mEmptyLayout;

    @BindView(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;


    HuodongListPresenter   presenter;
    HuodongAdapter adapter;

    private String title;


    /**
     * Returns this so it can be chained right after construction; all four values are read later
     * (title, page requests and the adapter's view mode), so calling it after initView leaves them
     * unset.
     */
    public FHuoDongFragment setParams(String userId, String tag, int type, String title) {
        this.userId = userId;
        this.tag = tag;
        this.type = type;
        this.title = title;
        return this;
    }

    @Override
    public CharSequence getFragmentTitle() {
        // A type of 1 appends one suffix to the title and every other type appends the other, so
        // the tab label tracks the same type sent to the server.
        return type==1?title+"发布的":title+"参与的";
    }

    @Override
    protected BaseRVAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }



    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_like1;
    }

    @Override
    protected void initView() {
        AnalyticsEvents.trackEvent(getContext(),"TGF_MainPageFocusLoad");

        // Reloads the list whenever a "loginSuccess" event arrives, and registers the subscription
        // through addSubscription.
        addSubscription(RxBus.getInstance().observe("loginSuccess").subscribe((Consumer<Object>) kycUserInfo ->
                onLoginSuccess(kycUserInfo)
        ));
        // The presenter must be bound to the loader before the trigger and beginRefreshing below
        // start the first request, since onRequst calls straight into it.
        presenter = new HuodongListPresenter();
        presenter.bindLoader(listener);

        // Starts with an empty list so the RecyclerView has a non-null list to read before the
        // first page arrives.
        adapter = new HuodongAdapter(type);
        adapter.setList(new ArrayList());
        adapter.setTypeEmptyView(HomeRecommendEmptyItemView.class);

        // The base class's mRefreshLayout is pointed at the bound layout here, because
        // showContent, showEmpty and the loader callbacks all work through that field.
        mRefreshLayout = rlModulenameRefresh;
        LoadMoreFooterView footerView = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(footerView);

        homeContentLV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        homeContentLV.setAdapter(adapter);

        new RefreshLayoutTrigger(mRefreshLayout,listener);
        // Kicks off the first load once the layout, adapter and trigger are all in place.
        mRefreshLayout.beginRefreshing();

        adapter.setEventCallback(new DynamicFragmentEventListener());

        initMorePopWindow();

    }


    /**
     * Created as a field initializer, so it exists before initView runs. It reads presenter only
     * when a request is actually made.
     */
    private HuodongFeedLoader listener = new HuodongFeedLoader() {

        @Override
        public void onRequst(int curPage) {
            // Page number, a fixed page size of 10 and the type are all sent as strings; for
            // example, page 2 with type 1 sends "2", "10", "1".
            presenter.loadHuodongList(userId,curPage+"",10+"",type+"");
        }

        @Override
        public void onSuccess(List<ComprehensiveModel> rawList, List<ComprehensiveModel> addList) {
            showContent();
            refreshList();
        }

        @Override
        public void onFailed(String code, String message) {
            // curPage here is not a parameter of this method; only a failure on the first page
            // swaps in the empty layout, while later pages keep the rows already shown and just
            // toast the message.
            if (curPage == 1) {
                showEmpty();
            }
            ToastUtil.show(mContext, message);
        }

        @Override
        public void onPageEmpty(int curPage, List<ComprehensiveModel> rawList) {

            // An empty first page clears any rows left from a previous load before showing the
            // empty layout. An empty later page only toasts, leaving the loaded rows in place.
            if (curPage == 1) {
                adapter.getList().clear();
                adapter.notifyDataSetChanged();
                showEmpty();
                refreshList();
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
        public void setLoadingIndicator(boolean loading) {
            // Only the end of loading is handled; a true value is ignored because the refresh
            // layout shows its own progress.
            if (!loading) {
                hideDefaultPage();
                stopRefreshAll();
            }
        }

        @Override
        public void showLoadingTasksError() {
            stopRefreshAll();
            hideDefaultPage();
            if (listener.getCurPage() == 1) {
                showEmpty();
            }
            ToastUtil.show(mContext, "网络加载出问题");
        }

    };

    private void onLoginSuccess(Object kycUserInfo) throws Exception {
        listener.refresh();
    }

    protected void showContent() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    protected void showEmpty() {
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Builds a fresh list rather than handing over the loader's list, so the adapter does not
     * share that instance. When the loader holds nothing, the adapter is asked for its empty-item
     * view and given an empty list; otherwise it gets a copy of every loaded item.
     */
    private void refreshList() {
        ArrayList newList = new ArrayList();
        if (ListUtils.isListEmpty(listener.getList())) {
            adapter.addEmptyView();
        } else {
            newList.addAll(listener.getList());
        }
        adapter.setList(newList);
        adapter.notifyDataSetChanged();
        handleLastPageView(adapter, listener);

    }

    @OnClick(R.id.empty_refreshbtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty_refreshbtn:
                // Clears old rows and reveals the refresh layout before refreshing, since
                // showEmpty had hidden it.
                adapter.getList().clear();
                adapter.notifyDataSetChanged();
                showContent();
                beginRefreshing();
                break;
        }
    }
}
