/*
 * Shows the feed of posts from followed users, or a login prompt when there is no token. Pulling
 * to refresh or loading more goes through RefreshLayoutTrigger to pageCallback, which asks
 * HomeFollowPresenter for a page. The response's counts are copied into followNum, totalCount and
 * headerModel, and refreshList then puts the optional banner ahead of the accumulated feed in
 * dynamicAdapter. initView must create bannerModel, the presenter and headerModel before any
 * refresh starts, because the callbacks use them. RxBus events reload the feed after login and
 * slide in a new-post tip.
 */
package com.melvitra.kcwc.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.view.HomePageLoader;
import com.melvitra.kcwc.home.model.HomeBannerModel;
import com.melvitra.kcwc.home.model.HomeFollowHeaderModel;
import com.melvitra.kcwc.home.presenter.HomeFollowPresenter;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.me.attentions.AttentionListActivity;
import com.melvitra.kcwc.me.attentions.LocalAttentionListActivity;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.mvp.model.HomeUserGroupModel;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注页面
 */
public class HomeFollowFragment extends AbsDynamicFragment {

    /**
     * RxBus event key; whatever is posted under it must be an Integer count, because the
     * subscriber casts it.
     */
    public static final String NEW_DYNAMIC_TIP_EVENT = "new_dynamic_tip";
    /**
     * 我所关注的动态列表
     */
    @BindView(R.id.home_contentLV)
    RecyclerView homeContentLV;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.empty_refreshbtn)
    CustomTextView emptyRefreshbtn;
    @BindView(R.id.loginhint_tv)
    TextView loginhintTv;
    @BindView(R.id.loginhint_btn)
    CustomTextView loginhintBtn; // 登陆按钮
    @BindView(R.id.loginhint_layout)
    RelativeLayout loginhintLayout; // 登陆提示layout
    @BindView(R.id.tv_new_dynamic_tip)
    TextView tvDynamicTip;
    @BindView(R.id.emptylayout)
    View mEmptyLayout;
    @BindView(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;

    @BindString(R.string.home_follow_tip)
    String home_follow_tip;

    HomeDynamicAdapter dynamicAdapter;

    HomeFollowPresenter followPresenter;

    HomeFollowHeaderModel headerModel;

    HomeBannerModel bannerModel;
    /**
     * follow_num from the latest response; it decides where the empty-state button leads and
     * whether updateData refreshes again.
     */
    private int followNum;

    HomeUserGroupModel.FilterItem filterItem; //当前首页下拉刷新选中的条件
    /**
     * The first updateData call is skipped, because initView already starts a refresh or shows the
     * login hint.
     */
    boolean isFirstLoad = true;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    /**
     * Shows the login hint when there is no token. On later calls it refreshes again only if the
     * last response reported zero items or zero follows; for example, totalCount 0 starts a
     * refresh while totalCount 12 with followNum 3 does not.
     */
    @Override
    protected void updateData() {
        if (TextUtil.isEmpty(UserUtil.getToken(getActivity()))) {
            showLoginHint();
        }

        if (isFirstLoad) {
            isFirstLoad = false;
        } else if (dynamicAdapter != null) {
            if (totalCount == 0 || followNum == 0) {
                mRefreshLayout.beginRefreshing();
            }
        }
    }


    /**
     * count from the latest response; with followNum, zero here makes updateData pull again.
     */
    private int totalCount;


    /**
     * Paging callback shared by the presenter (as its view) and RefreshLayoutTrigger; it keeps the
     * current page number and the accumulated list that refreshList reads.
     */
    private HomePageLoader pageCallback = new HomePageLoader() {
        @Override
        public void showBannerView(List<BannerNewModel.Data> banner) {
            // The banner arrives apart from the feed, so the whole list is rebuilt each time
            // either one arrives.
            bannerModel.banner = banner;
            refreshList();
        }

        @Override
        public List<ComprehensiveModel> getFeeds(HomePageBean bean) {
            // Header counts come from the same response as the page; parsing the items is left to
            // the parent loader.
            followNum = bean.follow_num;
            totalCount = bean.count;
            headerModel.communityMsgCount = bean.community_msg_num;
            headerModel.communityCount = bean.community_num;
            headerModel.activityCount = bean.activity.num;
            headerModel.hotActivity = bean.activity.hotActivity;
            return super.getFeeds(bean);
        }

        // The raw response is cast straight to HomePageBean, so any other type throws
        // ClassCastException here.
        @Override
        public List adaptData(Object o) {
            // 转型为对应的集合类型
            return getFeeds((HomePageBean) o);
        }

        @Override
        public void onSuccess(List<ComprehensiveModel> fullList,
                List<ComprehensiveModel> curRequestList) {
            // Stops both the pull-down and the load-more indicators before the content is shown.
            HomeFollowFragment.this.stopRefreshAll();

            showContent();

            refreshList();
        }

        @Override
        public void showLoadingTasksError() {
            hideDefaultPage();
            stopRefreshAll();
            // Only a first-page error swaps in the empty state; a failed load-more keeps the items
            // already shown.
            if (pageCallback.getCurPage() == 1) showEmpty();
            ToastUtil.showToast(mContext, "网络加载出问题");
        }

        @Override
        public void onFailed(String code, String msg) {
            // Only a first-page failure replaces the content; the server message is toasted unless
            // the code is "10001".
            if (curPage == 1) showEmpty();
            if (!"10001".equals(code)) ToastUtil.showToast(mContext, msg);
        }

        @Override
        public void onPageEmpty(int pageNo, List<ComprehensiveModel> curRequestList) {
            if (pageNo == 1) {
                // refreshList is not called on this path, so the adapter's list is cleared
                // directly; an empty later page only means there is nothing left to load.
                dynamicAdapter.getList().clear();
                dynamicAdapter.notifyDataSetChanged();
                showEmpty();
            } else {
                ToastUtil.showToast(mContext, "没有更多了");
            }
        }

        @Override
        public Context getContext() {
            // Returns the application context rather than the fragment's activity.
            return KPlayCarApp.getInstance();
        }

        @Override
        public void setLoadingIndicator(boolean show) {
            // Only hiding is handled here; the refresh layout shows its own indicator when a
            // request starts.
            if (!show) {
                hideDefaultPage();
                stopRefreshAll();
            }
        }


        @Override public void onRequst(int pageNo) {

            // Page 1 sets the banner to null so that refreshList leaves out the old banner until
            // loadBanner delivers a new one; each feed request asks for 20 items using the current
            // filter and location.
            if (pageNo == 1) {
                //刷新第一页时重置banner
                bannerModel.banner = null;
                followPresenter.loadBanner();
            }

            followPresenter.loadFollowList(filterItem, KPlayCarApp.getInstance().getLatitude(),
                    KPlayCarApp.getInstance().getLongitude(), pageNo, 20);
        }
    };

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_follow;
    }

    @Override protected void initView() {
        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageFocusLoad");

        // After a login succeeds, the feed is reloaded through pageCallback.refresh().
        addSubscription(RxBus.getInstance().observe("loginSuccess").subscribe(new Consumer<Object>() {
            @Override public void accept(Object o) throws Exception {
                pageCallback.refresh();
            }
        }));
        bannerModel = new HomeBannerModel();
        followPresenter = new HomeFollowPresenter();
        followPresenter.setView(pageCallback);

        headerModel = new HomeFollowHeaderModel();
        dynamicAdapter = new HomeDynamicAdapter();
        // Starts with an empty list so the adapter has a list before the first response arrives.
        dynamicAdapter.setList(new ArrayList<>());

        showDynamicTipAnimation();
        emptyRefreshbtn.setText("发现好友");
        // 下拉刷新上拉加载
        mRefreshLayout = rlModulenameRefresh;

        LoadMoreFooterView footerView = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(footerView);

        homeContentLV.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeContentLV.setAdapter(dynamicAdapter);

        homeContentLV.addItemDecoration(
                new RecommendSpaceItemDecoration(BitmapUtils.dip2px(getContext(), 10f)));

        // Connects the pull-down and load-more gestures to pageCallback's requests.
        new RefreshLayoutTrigger(mRefreshLayout, pageCallback);

        // Without a token no request is started; the login hint replaces the list.
        if (TextUtil.isEmpty(UserUtil.getToken(getActivity()))) {
            hideDefaultPage();
            showLoginHint();
        } else {
            mRefreshLayout.beginRefreshing();
        }

        TextView tvEmpty = (TextView) findView(R.id.empty_tv);
        String text = "很遗憾，尚无关注动态\n这世界太安静，这安静太要命";
        String key = "很遗憾，尚无关注动态";
        // Only the first line, the key, is shown with text_color17 and sp15.
        tvEmpty.setText(TextUtil.highlightKeyword(text, key,
                getResources().getColor(R.color.text_color17),
                getResources().getDimensionPixelSize(R.dimen.sp15)));

        dynamicAdapter.setEventCallback(new DynamicFragmentEventListener());
        initMorePopWindow();
    }

    private void showDynamicTipAnimation() {
        addSubscription(RxBus.getInstance().observe(NEW_DYNAMIC_TIP_EVENT).subscribe(new Consumer<Object>() {
            @Override public void accept(Object obj) throws Exception {
                // A posted 5, for example, shows "5条新动态".
                tvDynamicTip.setText((Integer) obj + "条新动态");
                // The travel distance is the tip's own height, so it slides from fully hidden
                // above its place down to 0.
                final float distance = tvDynamicTip.getHeight();


                ObjectAnimator animatorShow =
                        ObjectAnimator.ofFloat(tvDynamicTip, "translationY", -distance, 0);
                animatorShow.setDuration(1000);

                ObjectAnimator animatorHide =
                        ObjectAnimator.ofFloat(tvDynamicTip, "translationY", 0, -distance);
                // play(show).before(hide) starts the hide after the show ends, plus this delay.
                // The tip slides in over 1s, stays for 3s and slides out over 1s, 5s in all.
                animatorHide.setStartDelay(3000);
                animatorHide.setDuration(1000);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animation) {

                    }

                    @Override public void onAnimationEnd(Animator animation) {
                        // Puts the tip back at -height when the set ends, so it stays out of sight
                        // between events.
                        tvDynamicTip.setTranslationY(-distance);
                    }

                    @Override public void onAnimationCancel(Animator animation) {

                    }

                    @Override public void onAnimationRepeat(Animator animation) {

                    }
                });
                animatorSet.play(animatorShow).before(animatorHide);
                animatorSet.start();
            }
        }));
    }

    void showLoginHint() {
        // 显示登陆提示
        loginhintLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    protected void showContent() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        loginhintLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the login hint instead when not logged in. A filter with a non-empty group value hides
     * the button and shows the group message; otherwise the button and home_follow_tip are shown.
     */
    protected void showEmpty() {
        if (!UserUtil.isLogin(getActivity())) {
            showLoginHint();
        } else {
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
            loginhintLayout.setVisibility(View.GONE);
            if (filterItem != null && !TextUtils.isEmpty(filterItem.args.value)) {
                emptyRefreshbtn.setVisibility(View.GONE);
                emptyTv.setText("这个分组还没有动态哦~");
            } else {
                emptyRefreshbtn.setVisibility(View.VISIBLE);
                emptyTv.setText(home_follow_tip);
            }
        }
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // 是否已经获取到了banner数据
        List<Object> objectList = new ArrayList<>();
        // The banner is item 0 only when it has entries; a new list replaces the adapter's old one
        // each time.
        if (ListUtils.isListEmpty(bannerModel.banner) == false) {
            objectList.add(bannerModel);
        }
        objectList.addAll(pageCallback.getList());
        dynamicAdapter.setList(objectList);
        dynamicAdapter.notifyDataSetChanged();

        // Lets the parent class adjust the footer once the last page has been reached.
        handleLastPageView(dynamicAdapter, pageCallback);
    }


    @Override
    protected BaseRVAdapter getAdapter() {
        return dynamicAdapter;
    }

    @OnClick({ R.id.empty_refreshbtn, R.id.loginhint_btn }) public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.empty_refreshbtn:

            // With at least one follow, the button opens the user's own follow list; with none, it
            // opens the suggestions page with extras id, data and type 1.
            if (followNum > 0) {
                Intent intent = new Intent(getContext(), AttentionListActivity.class);//查看我关注的人
                intent.putExtra("id", UserUtil.getUserId(getActivity()));
                startActivity(intent);
            } else {
                Map<String, Serializable> extMap = new HashMap<>();
                extMap.put("id", UserUtil.getUserId(getActivity()));
                extMap.put("data", "你可能感兴趣的人");
                extMap.put("type", 1);
                ToastUtil.startActivity(mContext, extMap, LocalAttentionListActivity.class);
            }

            break;
        case R.id.loginhint_btn:
            AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageFocusLogin");
            startActivity(new Intent(getContext(), LoginActivity.class));
            break;
        default:
        }
    }

    /**
     * Stores the filter and then starts a refresh, so that the page-1 request in onRequst uses it;
     * passing null removes the filter.
     */
    public void applyFilter(HomeUserGroupModel.FilterItem item) {

        filterItem = item;

        mRefreshLayout.beginRefreshing();
    }
}
