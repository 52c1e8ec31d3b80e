/*
 * Shows a recommended feed in a `RecyclerView` with pull-to-refresh, paging and an empty page.
 * `initView` creates the header models, connects a `RecommendPresenter` to the `pageCallback`
 * loader and a `RefreshLayoutTrigger` to the refresh layout, then starts the first refresh. Page
 * requests go through `pageCallback.onRequst`. The presenter's answers come back into
 * `pageCallback`, which stores banner, promote, topic and navigation data in the shared fields.
 * Each such answer ends in `refreshList`, which rebuilds the whole adapter list from those fields
 * plus the loaded feed items. Praise operations edit an item's `praise_list` in place, and a
 * `loginSuccess` event on the bus reloads the feed.
 */
package com.melvitra.kcwc.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.view.PromoteHomeLoader;
import com.melvitra.kcwc.home.itemview.HomeRecommendEmptyItemView;
import com.melvitra.kcwc.home.model.HRNavigationModel;
import com.melvitra.kcwc.home.model.HomeBannerModel;
import com.melvitra.kcwc.home.presenter.RecommendPresenter;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.mvp.model.HomeSquareFilterModel;
import com.melvitra.kcwc.mvp.model.PromoteModel;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.seek.DynamicOperateHelper;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeRecommendFragment extends AbsDynamicFragment {
    /**
     * Created in `initView`, so `getAdapter` returns null before that has run.
     */
    HomeDynamicAdapter adapter;

    @BindView(R.id.empty_tv)TextView emptyTv;

    @BindView(R.id.empty_refreshbtn)CustomTextView emptyRefreshbtn;

    @BindView(R.id.home_contentLV) RecyclerView homeContentLV;

    @BindView(R.id.emptylayout)View mEmptyLayout;

    @BindView(R.id.rl_modulename_refresh)BGARefreshLayout rlModulenameRefresh;//刷新view

    RecommendPresenter requester;

    /**
     * Stays null until `applyFilter` gets a non-null item, and is passed to every feed request as
     * it is.
     */
    private HomeSquareFilterModel.FilterItem filterItem;

    /**
     * Null until the first promote response arrives; `refreshList` checks for null before reading
     * it.
     */
    PromoteModel promoteModel;

    HRNavigationModel navigationModel;
    HomeBannerModel bannerModel;

    ComprehensiveModel topicModel;

    /**
     * Cached for the praise callback, which refreshes both values on each call.
     */
    String avatarUrl;
    int userId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Avatar and user id are read here, and read again by the praise callback before use.
        Account userInfos = UserUtil.getAccount(mContext);
        if (userInfos != null && userInfos.userInfo != null){
            avatarUrl = userInfos.userInfo.avatar;
        }
        userId = UserUtil.getUserId(mContext);
    }

    @Override
    protected DynamicOperateHelper createDynamicOperateHelper() {
        return new DynamicOperateHelper(getActivity()) {
            @Override
            protected void onDynamicPraised(HomeListItem homeListItem,int position) { // 操作点击后回调刷新UI
                Account account = UserUtil.getAccount(mContext);
                // If there is no account or no user info, the previously cached avatar is kept
                // rather than cleared.
                avatarUrl = (account != null && account.userInfo != null) ? account.userInfo.avatar : avatarUrl;
                userId = UserUtil.getUserId(mContext);
                // With `is_praise` equal to 1 the current user is put at the front of
                // `praise_list`. Otherwise the first entry carrying the user's id is removed.
                if (homeListItem.is_praise == 1){

                    HomeListItem.PraiseUser itemModel = new HomeListItem.PraiseUser();
                    itemModel.id = userId;
                    itemModel.avater = avatarUrl;
                    // Nothing checks whether the user is already listed, so two callbacks with
                    // `is_praise` 1 leave two entries.
                    homeListItem.praise_list.add(0,itemModel);


                }else{
                    Iterator<HomeListItem.PraiseUser> iterator = homeListItem.praise_list.iterator();
                    while (iterator.hasNext()) {
                        HomeListItem.PraiseUser listItem = iterator.next();
                        if(listItem.id == userId){
                            iterator.remove();
                            // Only the first matching entry is removed; any later entries with the
                            // same id stay.
                            break;
                        }
                    }
                }
            }
        };
    }

    @Override
    protected BaseRVAdapter getAdapter() {return adapter; }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void updateData() { }

    @Override
    protected int getLayoutId() { return R.layout.fragment_home_recommend; }

    /**
     * Sits between the presenter and the fragment. It receives every response and loading state,
     * and it owns the paged feed list and the current page that `refreshList` and the error
     * handlers read.
     */
    private PromoteHomeLoader pageCallback = new PromoteHomeLoader() {

        @Override
        public List adaptData(Object response) {
            // Casts the response to `HomePageBean`; any other response type throws
            // `ClassCastException` here.
            return getFeeds((HomePageBean) response);
        }

        @Override
        public void showBannerView(Object response) {
            PromoteModel comprehensiveModel = ((PromoteModel) response);
            updatePromote(comprehensiveModel);
        }

        @Override
        public void onRequst(int page) {
            // Header data is reloaded only on page 1. Later pages fetch feed items alone, 20 per
            // request, with the current filter.
            if (page == 1) {
                requester.loadBanner();
                requester.loadPromote();
            }
            requester.loadRecommendFromItem(filterItem,page,20);
        }

        @Override
        public void onSuccess(List<ComprehensiveModel> header, List<ComprehensiveModel> list) {
            showContent();
            refreshList();
        }

        @Override
        public void onFailed(String code, String msg) {
            // A failure on the first page swaps the list for the empty layout. A failure on a
            // later page keeps the items already shown and only toasts the message.
            if (curPage == 1) {
                showEmptyPage();
            }
            ToastUtil.show(mContext,msg);
        }

        @Override
        public void onPageEmpty(int curPage, List<ComprehensiveModel> list) {
            // On page 1, `refreshList` finds the feed list empty and adds the adapter's empty
            // view. Later pages only report that there is no more data.
            if (curPage == 1) {
                // 第一次加载数据就为空数据
                adapter.getList().clear();
                adapter.notifyDataSetChanged();
                refreshList();
            } else {
                ToastUtil.show(mContext,"没有更多了");
            }
        }

        @Override
        public Context getContext() {
            return getActivity();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // Only the end of loading is handled; turning the indicator on does nothing.
            if (!active){
                hideDefaultPage();
                stopRefreshAll();
            }
        }

        @Override
        public void showLoadingTasksError() {
            stopRefreshAll();
            hideDefaultPage();
            // The empty page replaces the list only when the failed load was page 1.
            if (pageCallback.getCurPage() == 1) {
                showEmptyPage();
            }
            ToastUtil.show(mContext,"网络加载出问题");
        }

        @Override
        public List<ComprehensiveModel> getFeeds(HomePageBean response) {
            // Stores the topic and navigation side data into models created in `initView` before
            // `super.getFeeds` extracts the feed items. A response arriving before `initView`
            // would find these models null.
            topicModel.topic = response.topic;
            navigationModel.navigation = response.navigation;
            return super.getFeeds(response);
        }

        @Override
        public void showBannerView(List<BannerNewModel.Data> bannerList) {
            // Stored even when empty; `refreshList` adds the banner row only when the list has
            // entries.
            bannerModel.banner = bannerList;
            refreshList();
        }

        public void updatePromote(PromoteModel model) {
            promoteModel =  model;
            refreshList();
        }
    };

    @Override
    protected void initView() {
        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageFocusLoad");

        // Each `loginSuccess` event reloads the feed through the loader. The subscription is
        // handed to `addSubscription`.
        addSubscription(RxBus.getInstance().observe("loginSuccess").subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                pageCallback.refresh();
            }
        }));

        // The models must exist before the presenter is wired up, since its callbacks write into
        // them.
        bannerModel = new HomeBannerModel();
        topicModel = new ComprehensiveModel();
        navigationModel = new HRNavigationModel();
        topicModel.plate_type = "topic";
        requester = new RecommendPresenter();
        requester.setView(pageCallback);
        adapter = new HomeDynamicAdapter(1);
        adapter.setList(new ArrayList());
        adapter.setTypeEmptyView(HomeRecommendEmptyItemView.class);
        // `mRefreshLayout` is the inherited field that `showContent`, `showEmptyPage` and
        // `applyFilter` use.
        mRefreshLayout=rlModulenameRefresh;

        LoadMoreFooterView refreshViewHolder = new LoadMoreFooterView(mContext,true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        homeContentLV.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeContentLV.setAdapter(adapter);
        homeContentLV.addItemDecoration(new RecommendSpaceItemDecoration(BitmapUtils.dpToPx(getContext(),10)));
        // The trigger links the refresh layout's pull and load-more gestures to `pageCallback`, so
        // the `beginRefreshing` call below issues the first request.
        new RefreshLayoutTrigger(mRefreshLayout,pageCallback);
        mRefreshLayout.beginRefreshing();

        TextView emptyTextView = (TextView) findView(R.id.empty_tv);
        emptyTextView.setText("很遗憾，该分类还没有动态\n结庐在人境，而无车马喧");

        adapter.setEventCallback(new DynamicFragmentEventListener());

        initMorePopWindow();
    }

    protected void showContent() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    protected void showEmptyPage() {
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the whole adapter list in a fixed order: banner, promote, topic, then the feed
     * items. For example, a non-empty banner, a null promote, a topic with 2 entries and 20 feed
     * items give a list of 22 rows: `bannerModel`, `topicModel` and the 20 items.
     * `navigationModel` is filled by `getFeeds` but never added here.
     */
    private void refreshList() {
        List list = new ArrayList();
        if (!ListUtils.isEmpty(bannerModel.banner)) {
            list.add(bannerModel);
        }
        if (promoteModel != null && !ListUtils.isEmpty(promoteModel.itemsData)) {
            list.add(promoteModel);
        }

        if (topicModel.topic != null && !ListUtils.isEmpty(topicModel.topic.list)) {
            list.add(topicModel);
        }
        boolean adsListAvaiable = !ListUtils.isEmpty(pageCallback.getList());
        //说明没数据显示空页面。
        if (adsListAvaiable){
            list.addAll(pageCallback.getList());
        }else {
            // With no feed items, the adapter's empty view is requested instead of appending
            // items.
            adapter.addEmptyView();
        }
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        // Called after every rebuild so the paging state of the list is updated from
        // `pageCallback`.
        handleLastPageView(adapter, pageCallback);
    }



    @OnClick({ R.id.empty_refreshbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the current rows, switches back from the empty page to the list, and starts a
            // fresh refresh.
            case R.id.empty_refreshbtn:
                adapter.getList().clear();
                adapter.notifyDataSetChanged();
                showContent();
                beginRefreshing();
                break;
        }
    }

    /**
     * A null filter is ignored. A non-null one replaces the stored filter and restarts the
     * refresh, so page 1 is requested again with it.
     */
    public  void applyFilter(HomeSquareFilterModel.FilterItem filterItem) {
        if(filterItem != null) {
            this.filterItem = filterItem;
            mRefreshLayout.beginRefreshing();
        }
    }



}
