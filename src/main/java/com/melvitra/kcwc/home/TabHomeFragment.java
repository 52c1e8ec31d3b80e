/*
 * Hosts the home tab: a two-page pager (follow page at index 0, recommend page at index 1) under a
 * tab bar and a collapsing app bar, plus buttons for posting, scanning, search and likes. initView
 * builds the pages, attaches five presenters and starts loads on four of them. Their results come
 * back through the view callbacks, which store models, toggle the scan button or show a start-page
 * ad gated by a stored flag. RxBus events from the group picker and the category dialog,
 * subscribed in onCreateView, change the follow page's filter and title or select a page. onDetach
 * drops a pending ad message and detaches each presenter.
 */
package com.melvitra.kcwc.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.view.RefreshControlView;
import com.melvitra.kcwc.home.view.HotKeywordsView;
import com.melvitra.kcwc.home.view.UserGroupView;
import com.melvitra.kcwc.home.presenter.CheckOffPresenter;
import com.melvitra.kcwc.home.presenter.HomeGroupPresenter;
import com.melvitra.kcwc.home.presenter.HotKeywordPresenter;
import com.melvitra.kcwc.me.mylike.MyLikeActivity;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.HomeSquareFilterModel;
import com.melvitra.kcwc.mvp.model.HomeUserGroupModel;
import com.melvitra.kcwc.mvp.model.HotKeywordsModel;
import com.melvitra.kcwc.mvp.presenter.HomesquareFilterPresenter;
import com.melvitra.kcwc.mvp.presenter.StartPageImagePresenter;
import com.melvitra.kcwc.mvp.view.BannerNewPresenterView;
import com.melvitra.kcwc.mvp.view.HomesquareFilterPresenterView;
import com.melvitra.kcwc.mvp.view.StartPageImagePresenterView;
import com.melvitra.kcwc.posting.PublishPostActivity;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.seek.SearchActivity;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.PrefUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.HomeFilterPopup;
import com.melvitra.kcwc.view.NoPreloadViewPager;
import com.melvitra.kcwc.view.audiotrack.AudioTrackTabLayout;
import com.melvitra.kcwc.view.audiotrack.ViewPagerHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TabHomeFragment extends BaseFragment
                implements RefreshControlView, UserGroupView,
                HotKeywordsView, BannerNewPresenterView,
                HomesquareFilterPresenterView,
                StartPageImagePresenterView {

    private StartPageImagePresenter startPagePresenter;
    private HotKeywordPresenter userGroupPresenter;

    HomeFollowFragment followFragment;
    HomeRecommendFragment recommendFragment;
    FragmentManager fragmentManager;


    @BindView(R.id.tab_bar)
    AudioTrackTabLayout tabBar;
    @BindView(R.id.home_contentVP)
    NoPreloadViewPager mViewPager;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;

    @BindView(R.id.btn_scan)
    ImageView btn_scan;

    /**
     * Message code shared by the delayed post scheduled in startPageImage, the check in
     * handleMessage and the removal in onDetach.
     */
    private final int adMessageWhat = 300;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * handleMessage shows the dialog on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if ( msg.what == adMessageWhat ) {
                adDialog.show();
            }
        }
    };

    private HomeAdDialog adDialog;


    public TabHomeFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad dialog is created in onCreate, before the fragment's view exists.
        adDialog = new HomeAdDialog(getActivity());

    }

    @Override
    protected void updateData() {

    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Tracks whether the app bar is fully expanded; the offset listener in initView updates it.
     */
    private boolean appBarExpanded = true;

    /**
     * Titles in page order. Index 0 also serves as the follow page's title when no group value is
     * set.
     */
    private String[] tabTitles = new String[]{"\u5173\u6ce8", "\u63a8\u8350"};

    private List<BaseFragment> fragments = new ArrayList<>();

    private HomesquareFilterPresenter squareFilterPresenter;

    private HomeGroupPresenter bannerPresenter;

    private CheckOffPresenter hotKeywordsPresenter;

    @Override
    protected void initView() {
        followFragment = new HomeFollowFragment();
        recommendFragment = new HomeRecommendFragment();

        fragmentManager = getChildFragmentManager();

        // Clearing first keeps the list at two pages if initView runs again. The add order makes
        // index 0 the follow page and index 1 the recommend page, matching tabTitles.
        fragments.clear();
        fragments.add(followFragment);
        fragments.add(recommendFragment);


        final MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        tabBar.setViewPager(new ViewPagerHelper(mViewPager));
        // A tap on the follow tab while its page shows opens the user-group picker; the chosen
        // group comes back on RxBus (see onCreateView).
        tabBar.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager.getCurrentItem() == 0 && UserUtil.isLogin(getContext())) {
                    // selectedGroup is passed as the current selection and stays null until the
                    // picker sends one.
                    HomeGroupDialogFragment.newInstance(selectedGroup).show(getChildFragmentManager(),
                            HomeGroupDialogFragment.class.getSimpleName());
                } else {
                    mViewPager.setCurrentItem(0);
                }
            }
        });

        // All three callbacks are empty, so page changes trigger no extra work here.
        tabBar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        squareFilterPresenter = new HomesquareFilterPresenter();
        squareFilterPresenter.attachView(this);
        // The filter model arrives in showSquareFilterModel, which only stores it.
        squareFilterPresenter.getHomeSquareFilter();


        bannerPresenter = new HomeGroupPresenter();
        // This presenter gets a view but no load call in this method.
        bannerPresenter.setView(this);

        layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative offsets while
                // collapsing, so an offset of -120 reads as collapsed.
                boolean newExpanded = verticalOffset >= 0;
                // The field is written only when the state flips; for example, true becomes false
                // at the first negative offset.
                if (appBarExpanded == !newExpanded) {
                    appBarExpanded = newExpanded;
                }
            }
        });

        // Set after the adapter is attached, so the fragment opens on the recommend page.
        mViewPager.setCurrentItem(1);

        startPagePresenter = new StartPageImagePresenter();
        startPagePresenter.attachView(this);
        // The result arrives in startPageImage.
        startPagePresenter.getHomePageView("HOME_FULL");


        userGroupPresenter = new HotKeywordPresenter();
        userGroupPresenter.setView(this);
        userGroupPresenter.loadHotKeywords();

        hotKeywordsPresenter = new CheckOffPresenter();
        hotKeywordsPresenter.setView(this);
        hotKeywordsPresenter.loadCheckOffs();


    }

    @Override
    public void onResume() {
        super.onResume();
        // The check-off load runs again on every resume, in addition to the call in initView.
        hotKeywordsPresenter.loadCheckOffs();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Subscriptions are keyed by the dialogs' class simple names and made before the base view
        // is created. onDestroyView unregisters the same keys.
        RxBus.getInstance().observe(RecommendCategoryDialogFragment.class.getSimpleName()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) throws Exception {
                // Events of any other type on this channel are ignored.
                if ( event instanceof HomeSquareFilterModel.FilterItem ) {
                    HomeSquareFilterModel.FilterItem item = (HomeSquareFilterModel.FilterItem) event;
                    scrollToFilterItem(item);
                }
            }
        });
        RxBus.getInstance().observe(HomeGroupDialogFragment.class.getSimpleName()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) throws Exception {
                if ( event instanceof HomeUserGroupModel.FilterItem ) {
                    HomeUserGroupModel.FilterItem item = (HomeUserGroupModel.FilterItem) event;
                    // Stored so that the next picker opened from the follow tab starts from this
                    // group.
                    selectedGroup = item;
                    followFragment.applyFilter(selectedGroup);
                    // A missing group or an empty group value resets the title to tabTitles[0].
                    if ( selectedGroup != null && !TextUtils.isEmpty(selectedGroup.args.value) ) {
                        followFragment.setFragmentTitle(selectedGroup.text);
                    } else {
                        followFragment.setFragmentTitle(tabTitles[0]);
                    }
                    // Tells the pager that its adapter changed after the follow page's title is
                    // updated.
                    mViewPager.getAdapter().notifyDataSetChanged();


                }
            }
        });


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void selectPage(int index) {
        mViewPager.setCurrentItem(index);
    }

    /**
     * Selects the page whose filter item has the same args type and value.
     */
    private void scrollToFilterItem(HomeSquareFilterModel.FilterItem filterItem) {
        // Does nothing while filterItems is null or empty or the target is null. The matching
        // index is used directly as the page index, so filterItems must follow page order.
        if ( !ListUtils.isListEmpty(filterItems) && filterItem != null ) {
            for (int i = 0; i < filterItems.size(); i++) {
                HomeSquareFilterModel.FilterItem item = filterItems.get(i);
                if ( TextUtils.equals(filterItem.args.type, item.args.type) ) {
                    // Both args.type and args.value must match, and TextUtils.equals treats two
                    // nulls as equal. The first match wins.
                    if ( TextUtils.equals(filterItem.args.value, item.args.value) ) {
                        selectPage(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters three channel keys, including the two subscribed in onCreateView.
        RxBus.getInstance().unregister(HomeFilterPopup.class.getSimpleName());
        RxBus.getInstance().unregister(HomeGroupDialogFragment.class.getSimpleName());
        RxBus.getInstance().unregister(RecommendCategoryDialogFragment.class
                        .getSimpleName());

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Removing the pending message keeps a queued ad from showing after detach.
        handler.removeMessages(adMessageWhat);
        // Each presenter is checked for null because it only exists once initView has run.
        if ( startPagePresenter != null ) {
            startPagePresenter.detachView();
        }
        if ( userGroupPresenter != null ) {
            userGroupPresenter.detachView();
        }
        if ( squareFilterPresenter != null ) {
            squareFilterPresenter.detachView();
        }
        if ( bannerPresenter != null ) {
            bannerPresenter.detachView();
        }
        if ( hotKeywordsPresenter != null ) {
            hotKeywordsPresenter.detachView();
        }

        super.onDetach();
    }

    @Override
    public void startPageImage(final List<BannerNewModel.Data> data) {
        // Only the first entry is used, and it is read before the flag check, so data must hold at
        // least one item or get(0) throws.
        final BannerNewModel.Data item = data.get(0);
        if ( !PrefUtils.isHomeAdShowable(getContext())) {
            return;
        }
        // The flag is cleared before showing, so later calls return early until something sets it
        // back.
        PrefUtils.setHomeAdShowable(getContext(), false);

        adDialog.showAd(item.image, new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int event, Object... extras) {
                // Any event from the dialog's callback schedules adDialog.show() 300 milliseconds
                // later through the handler.
                handler.sendEmptyMessageDelayed(adMessageWhat, 300L);
            }
        });
        adDialog.setOnAdClickListener(new HomeAdDialog.OnAdClickListener() {
            @Override
            public void onAdClick() {
                // A click on the ad hands the current context to the first banner item's onClick.
                item.onClick(getContext());
            }
        });
    }

    @Override
    public void showStartPageFailed() {

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    @Deprecated
    public void showBannerView(List<BannerNewModel.Data> data) {
    }

    @Override
    public void showHotKeywords(HotKeywordsModel model) {
    }

    HomeUserGroupModel userGroupModel;

    @Override
    public void showUserGroups(HomeUserGroupModel model) {
        userGroupModel = model;
    }

    /**
     * Filter entries in page order, searched by scrollToFilterItem.
     */
    ArrayList<HomeSquareFilterModel.FilterItem> filterItems;

    HomeSquareFilterModel squareFilterModel;

    /**
     * Current follow-page group: set from RxBus and passed to the picker, and null until one
     * arrives.
     */
    HomeUserGroupModel.FilterItem selectedGroup;

    @Override
    public void showSquareFilterModel(HomeSquareFilterModel model) {
        squareFilterModel = model;
    }

    @OnClick({ R.id.btn_posting, R.id.btn_scan, R.id.btn_search,  R.id.btn_like })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_posting:
                // Posting is tracked only after the login check passes, while scan and likes are
                // tracked before their checks.
                if ( UserUtil.checkLogin(getContext())) {
                    AnalyticsEvents.trackEvent(getContext(), "TGF_PubButtonClick");
                    startActivity(new Intent(mContext, PublishPostActivity.class));
                }

                break;
            case R.id.btn_scan:
                AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageScanClick");
                if ( UserUtil.checkLogin(getContext())) {
                    startActivity(new Intent(mContext, ScannerCodeActivity.class));
                }
                break;
            case R.id.btn_search:
                AnalyticsEvents.trackEvent(getActivity(), "TGF_MainPageSearchClick");
                // Search needs no login and starts with an empty keyword.
                new SearchActivity.SearchIntentBuilder().setKeyword("").startActivityForResult(getActivity());
                break;
            case R.id.btn_like:
                AnalyticsEvents.trackEvent(getContext(), "TGF_MyLikeClick");
                if ( UserUtil.checkLogin(getContext())) {
                    MyLikeActivity.invoke(getActivity(), 4);
                }
                break;
        }
    }

    @Override
    public void setHasMore(Boolean hasMore) {
        // hasMore is a boxed Boolean, so null throws NullPointerException on unboxing. True shows
        // the scan button; false removes it from the layout.
        if (hasMore) {
            btn_scan.setVisibility(View.VISIBLE);
        }else{
            btn_scan.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadComplete() {
        // Load completion always hides the scan button, whatever setHasMore last set.
        btn_scan.setVisibility(View.GONE);
    }

}
