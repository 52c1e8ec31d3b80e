/*
 * Drives a paged list of road-book ("roadbook"), self-drive ("cycle") and test-drive ("play")
 * entries, with an ad banner, two category tabs and a filter per category. initView wires the
 * views, recycler and presenter, then starts a refresh. Refresh and load-more both call loadList,
 * which picks a presenter request by listType and builds its query from page, pageSize and that
 * category's filter fields. The presenter answers through showList or showLoadingTasksError, and
 * showList refills the lists the adapter was built with and advances page. Filter screens report
 * back through onActivityResult, where the result becomes that category's flags and JSON tag
 * string before the list is reloaded.
 */
package com.melvitra.kcwc.friend.carplay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CarPlayListRecyclerAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.coupon.CouponOnlineActivity;
import com.melvitra.kcwc.coupon.VoucherMainActivity;
import com.melvitra.kcwc.driving.HeaderBannerWebActivity;
import com.melvitra.kcwc.friend.TabFriendFragment;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookFilterDialogFragment;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookFullActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveFilterDialogFragment;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveFullActivity;
import com.melvitra.kcwc.friend.carplay.testdrive.TestDriveFilterActivity;
import com.melvitra.kcwc.iask.IaskHomeActivity;
import com.melvitra.kcwc.mvp.model.ActivityTagBean;
import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import com.melvitra.kcwc.mvp.model.CarPlayModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.presenter.CarPlayPresenter;
import com.melvitra.kcwc.mvp.view.CarPlayView;
import com.melvitra.kcwc.transmit.TransmitWinningHomeActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RefreshAppBarScrollListener;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ScrollUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.bannerview.Banner;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;
import com.melvitra.kcwc.view.bannerview.GlideImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's CarPlayView and as the banner's click listener. It also handles clicks
 * for the tabs, the coupon icon and the full-screen icons through onClick.
 */
public class CarPlayFragment extends BaseFragment
        implements CarPlayView, BannerClickListener {

    private LinearLayout emptyView;
    private ImageView couponIcon;
    private RecyclerView recyclerView;
    private AppBarLayout appBar;
    private LinearLayout headFilterTagLayout;

    private Banner banner;
    LinearLayout bannerContainer;
    private LinearLayout categoryLayout;
    /**
     * Each tab has a layout, a label, a hint icon and a full-screen icon, and setTabSelected
     * toggles the label and icons together.
     */
    private RelativeLayout selfDriveLayout, roadBookLayout;
    private TextView selfDriveText, roadBookText;
    private ImageView selfDriveHint, roadBookHint;
    private ImageView selfDriveFull, roadBookFull;

    /**
     * Holds "roadbook", "cycle" or "play". loadList, showFilterDialog, applyFilterResult and
     * openDetail each branch on it, and do nothing for any other value. initHeadFilter overwrites
     * this start value before the first load.
     */
    private String listType = "cycle";
    /**
     * Next page to request. The pull-down refresh resets it to 1, and showList increments it after
     * every response it handles, even an empty one.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Filter flags per category, sent as is_digest and is_nearby. They stay 0 until a filter
     * result sets them from the intent, which gives -1 when an extra is absent.
     */
    private int selfDriveBest, selfDriveNearby;
    private int roadBookBest, roadBookNearby;
    private int testDriveBest, testDriveNearby;
    /**
     * JSON strings built from the filter selections. They are sent as "tags" only when
     * TextUtil.isValidText accepts them.
     */
    private String selfDriveTags, roadBookTags, testDriveTags;

    private CarPlayListRecyclerAdapter listAdapter;
    private CarPlayModel carPlayModel;
    private CarPlayPresenter presenter;
    private KPlayCarApp carPlayApp;

    /**
     * Ads and list rows from the latest responses. Both lists are passed to the adapter in
     * initRecycler, so they are cleared and refilled in place rather than reassigned.
     */
    private List<CarPlayModel.Adv> advList = new ArrayList<>();
    private List<CarPlayModel.ListData> listData = new ArrayList<>();

    /**
     * Filter selections per category as returned by the filter screens. They feed both the next
     * filter screen's arguments and the tag JSON. The *AllItems lists are scratch space that merge
     * data and data2 before grouping.
     */
    private ArrayList<CommonModel> selfDriveItems = new ArrayList<>();
    private ArrayList<CommonModel> selfDriveExtraItems = new ArrayList<>();
    private ArrayList<CommonModel> selfDriveAllItems = new ArrayList<>();
    private ArrayList<CommonModel> testDriveItems = new ArrayList<>();
    private ArrayList<CommonModel> testDriveExtraItems = new ArrayList<>();
    private ArrayList<CommonModel> testDriveFilterItems = new ArrayList<>();
    private ArrayList<CommonModel> roadBookItems = new ArrayList<>();
    private ArrayList<CommonModel> roadBookExtraItems = new ArrayList<>();
    private ArrayList<ActivityTagModel> roadBookTagItems = new ArrayList<>();
    private ArrayList<CommonModel> roadBookAllItems = new ArrayList<>();

    /**
     * Pull-down and load-more both go through loadList. Only the pull-down resets page, so
     * load-more continues from whatever page showList last advanced to.
     */
    private BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            page = 1;
            loadList();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            loadList();
            return false;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_play;
    }

    /**
     * Left empty; loading starts from initView and the refresh delegate instead.
     */
    @Override
    protected void updateData() {

    }

    @Override
    protected void initView() {
        // Every list request reads its location from this instance's longitude and latitude
        // fields.
        carPlayApp = new KPlayCarApp();
        // Order matters. initViews sets up appBar and the refresh layout that initRecycler's
        // scroll listener takes, and the presenter is attached before the first refresh can reach
        // loadList.
        initViews();
        initHeadFilter();
        initRecycler();
        presenter = new CarPlayPresenter();
        presenter.attachView(this);
        beginRefreshing();
    }

    private void initHeadFilter() {
        headFilterTagLayout = (LinearLayout) findView(R.id.headFilterTagLl);
        // The filter tag row is hidden, and listType is set to "roadbook" before beginRefreshing,
        // so the first load uses the road-book request.
        headFilterTagLayout.setVisibility(View.GONE);
        listType = "roadbook";
    }

    private void initViews() {
        emptyView = (LinearLayout) findView(R.id.emptyLayout);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        appBar = (AppBarLayout) findView(R.id.app_bar_layout);
        initRefreshLayout(refreshListener);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                if (appBarLayout == null)
                    return;

                // AppBarLayout reports 0 when fully expanded and negative offsets while
                // collapsing. The refresh layout is therefore enabled only with the bar fully
                // open, or while the recycler is scrolled to its bottom.
                mRefreshLayout.setEnabled(i >= 0 || ScrollUtils.isAtBottom(recyclerView));

            }
        });
        couponIcon = (ImageView) findView(R.id.coupon_iv);
        couponIcon.setOnClickListener(this);

        banner = (Banner) findView(R.id.bannerView);
        bannerContainer = (LinearLayout) findView(R.id.bannerView_container);

        categoryLayout = (LinearLayout) findView(R.id.categoryLl);
        selfDriveLayout = (RelativeLayout) findView(R.id.self_drive_rl);
        selfDriveText = (TextView) findView(R.id.self_drive_content_tv);
        selfDriveHint = (ImageView) findView(R.id.self_drive_hint_iv);
        selfDriveFull = (ImageView) findView(R.id.self_drive_full_iv);

        roadBookLayout = (RelativeLayout) findView(R.id.road_book_rl);
        roadBookText = (TextView) findView(R.id.road_book_content_tv);
        roadBookHint = (ImageView) findView(R.id.road_book_hint_iv);
        roadBookFull = (ImageView) findView(R.id.road_book_full_iv);

        selfDriveLayout.setOnClickListener(this);
        selfDriveFull.setOnClickListener(this);
        roadBookLayout.setOnClickListener(this);
        roadBookFull.setOnClickListener(this);
    }

    /**
     * Opens CarPlayActivity for the current category with is_jump passed through. Passing 0 for
     * both animation resources suppresses the transition animation.
     */
    private void openCarPlayActivity(boolean isJump) {
        Intent intent = new Intent(mContext, CarPlayActivity.class);
        intent.putExtra("type", listType);
        intent.putExtra("is_jump", isJump);
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
    }

    private void loadBanner() {
        // There is nothing to show without ads; showList hides the banner container in that case.
        if (advList == null || advList.size() == 0)
            return;

        List<String> images = new ArrayList<>();
        for (int i = 0; i < advList.size(); i++) {
            // Each ad image URL is requested at 750x240 through ImageUrlUtil.
            images.add(ImageUrlUtil.getSizedUrl(advList.get(i).image, 750, 240));
        }

        banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this).start();
    }

    /**
     * A tab click switches listType, collapses the app bar and starts a fresh load. A full-screen
     * click opens that category's full activity with the same flags and tags that the matching
     * param builder sends.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.askTv:
                ToastUtil.startActivity(mContext, IaskHomeActivity.class);
                break;
            case R.id.rewardTv:
                ToastUtil.startActivity(mContext, TransmitWinningHomeActivity.class);
                break;
            case R.id.couponTv:
                Intent intent = new Intent(mContext, VoucherMainActivity.class);
                startActivity(intent);
                break;
            case R.id.coupon_iv:
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPagePlayCarCouponClick");
                CouponOnlineActivity.start(mContext);
                break;
            case R.id.self_drive_rl:
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPagePlayCarSelfDriveClick");
                // Switching tabs leaves each category's filter fields untouched, so the new list
                // loads with that category's last filters.
                setTabSelected(true, selfDriveText, selfDriveHint, selfDriveFull);
                setTabSelected(false, roadBookText, roadBookHint, roadBookFull);
                listType = "cycle";
                appBar.setExpanded(false);
                beginRefreshing();
                break;
            case R.id.road_book_rl:
                setTabSelected(false, selfDriveText, selfDriveHint, selfDriveFull);
                setTabSelected(true, roadBookText, roadBookHint, roadBookFull);
                listType = "roadbook";
                appBar.setExpanded(false);
                beginRefreshing();
                break;
            case R.id.self_drive_full_iv:
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPagePlayCarSelfDriveFullScreenClick");
                // Opens only when rows are loaded; the check uses listData, whichever tab is
                // currently showing.
                if (listData.size() > 0) {
                    Map<String, Serializable> maps = new HashMap<>();
                    maps.put("is_digest", selfDriveBest);
                    maps.put("is_nearby", selfDriveNearby);
                    if (TextUtil.isValidText(selfDriveTags))
                        maps.put("tags", selfDriveTags);
                    ToastUtil.startActivityWithParams(mContext, maps, SelfDriveFullActivity.class);
                }
                break;
            case R.id.road_book_full_iv:
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPagePlayCarRoadBookFullScreenClick");
                if (listData.size() > 0) {
                    Map<String, Serializable> maps = new HashMap<>();
                    maps.put("is_digest", roadBookBest);
                    maps.put("is_nearby", roadBookNearby);
                    if (TextUtil.isValidText(roadBookTags))
                        maps.put("tags", roadBookTags);
                    ToastUtil.startActivityWithParams(mContext, maps, RoadBookFullActivity.class);
                }
                break;
        }
    }

    /**
     * A selected tab gets the highlight colour and shows both icons. An unselected tab uses
     * INVISIBLE rather than GONE, so the row keeps its layout when tabs switch.
     */
    public void setTabSelected(boolean isSelected, TextView itemText, ImageView hintImage,
                               ImageView fullImage) {
        if (isSelected) {
            itemText.setTextColor(getResources().getColor(R.color.style_bg6));
            hintImage.setVisibility(View.VISIBLE);
            fullImage.setVisibility(View.VISIBLE);
        } else {
            itemText.setTextColor(getResources().getColor(R.color.text_color15));
            hintImage.setVisibility(View.INVISIBLE);
            fullImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The banner position is treated as one-based: position 1 reads advList.get(0). An ad with
     * app_extra handles its own click. Otherwise only a type 2 ad with a non-empty url opens the
     * web screen, with the url under id and the title under id2; any other ad does nothing.
     */
    @Override
    public void OnBannerClick(int position) {
        if (advList.get(position - 1).app_extra != null) {
            advList.get(position - 1).app_extra.onClick(getActivity(), advList.get(position - 1).id,
                    advList.get(position - 1).url);
        } else {
            if (advList.get(position - 1).type == 2
                    && !TextUtils.isEmpty(advList.get(position - 1).url)) {
                Map<String, Serializable> maps = new HashMap<>();
                maps.put("id", advList.get(position - 1).url);
                maps.put("id2", advList.get(position - 1).title);
                ToastUtil.startActivityWithParams(mContext, maps, HeaderBannerWebActivity.class);
            }
        }
    }

    /**
     * The three param builders differ only in which filter fields they read; each one sends token,
     * location, page and a pageSize of 10. Example: after one successful self-drive load page is
     * 2, so the next load-more asks for page 2 with pageSize 10.
     */
    private Map<String, Serializable> buildSelfDriveParams() {
        Map<String, Serializable> maps = new HashMap<>();
        maps.put("token", UserUtil.getToken(mContext));
        maps.put("lng", carPlayApp.longitude);
        maps.put("lat", carPlayApp.latitude);
        maps.put("page", page);
        maps.put("pageSize", pageSize);
        maps.put("is_digest", selfDriveBest);
        maps.put("is_nearby", selfDriveNearby);
        if (TextUtil.isValidText(selfDriveTags))
            maps.put("tags", selfDriveTags);
        return maps;

    }

    private Map<String, Serializable> buildRoadBookParams() {
        Map<String, Serializable> maps = new HashMap<>();
        maps.put("token", UserUtil.getToken(mContext));
        maps.put("lng", carPlayApp.longitude);
        maps.put("lat", carPlayApp.latitude);
        maps.put("page", page);
        maps.put("pageSize", pageSize);
        maps.put("is_digest", roadBookBest);
        maps.put("is_nearby", roadBookNearby);
        if (TextUtil.isValidText(roadBookTags))
            maps.put("tags", roadBookTags);
        return maps;
    }

    private Map<String, Serializable> buildTestDriveParams() {
        Map<String, Serializable> maps = new HashMap<>();
        maps.put("token", UserUtil.getToken(mContext));
        maps.put("lng", carPlayApp.longitude);
        maps.put("lat", carPlayApp.latitude);
        maps.put("page", page);
        maps.put("pageSize", pageSize);
        maps.put("is_digest", testDriveBest);
        maps.put("is_nearby", testDriveNearby);
        if (TextUtil.isValidText(testDriveTags))
            maps.put("tags", testDriveTags);
        return maps;
    }

    /**
     * type comes from a row's model field. Road books open through RoadBookDetailActivity.start
     * with the id itself. "cycle" and "play" both open SelfDriveDetailActivity with the id under
     * "id", and only "cycle" is tracked. Any other type is ignored.
     */
    public void openDetail(String type, int item_id) {
        Map<String, Serializable> maps = new HashMap<>();
        maps.put("id", item_id);
        if (type.equals("roadbook")) {
            AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPagePlayCarRoadBookDetailClick");
            RoadBookDetailActivity.start(mContext,item_id);
        } else if (type.equals("cycle")) {
            AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPagePlayCarSelfDriveDetailClick");
            ToastUtil.startActivityWithParams(mContext, maps, SelfDriveDetailActivity.class);
        } else if (type.equals("play")) {
            ToastUtil.startActivityWithParams(mContext, maps, SelfDriveDetailActivity.class);
        }
    }

    /**
     * The road-book and self-drive filters open as dialogs on the parent's child manager, so the
     * parent fragment must be a TabFriendFragment or the cast throws. The target fragment and
     * request code (3507 or 3505) route the result back to onActivityResult. The test-drive filter
     * instead opens as an activity, carrying its current selections and flags.
     */
    public void showFilterDialog() {
        if (listType.equals("roadbook")) {
            RoadBookFilterDialogFragment fragment = new RoadBookFilterDialogFragment();
            fragment.setArguments(buildRoadBookFilterArgs());
            fragment.setTargetFragment(CarPlayFragment.this, 3507);
            fragment.show(((TabFriendFragment) getParentFragment()).getChildManager(),
                    RoadBookFilterDialogFragment.class.getSimpleName());
        } else if (listType.equals("cycle")) {
            SelfDriveFilterDialogFragment fragment = new SelfDriveFilterDialogFragment();
            fragment.setArguments(buildSelfDriveFilterArgs());
            fragment.setTargetFragment(CarPlayFragment.this, 3505);
            fragment.show(((TabFriendFragment) getParentFragment()).getChildManager(),
                    SelfDriveFilterDialogFragment.class.getSimpleName());
        } else if (listType.equals("play")) {
            Map<String, Serializable> maps = new HashMap<>();
            maps.put("data2", testDriveFilterItems);
            maps.put("is_best_self_drive", testDriveBest);
            maps.put("is_nearby_self_drive", testDriveNearby);
            ToastUtil.startActivityWithParams(getActivity(), maps, TestDriveFilterActivity.class);
        }
    }

    /**
     * Every category's arguments use the self-drive flag key names. They pass the stored
     * selections so the filter screen can start from them.
     */
    public Bundle buildRoadBookFilterArgs() {

        Bundle bundle = new Bundle();
        bundle.putInt("is_best_self_drive", roadBookBest);
        bundle.putInt("is_nearby_self_drive", roadBookNearby);
        bundle.putSerializable("data", roadBookItems);
        bundle.putSerializable("data2", roadBookExtraItems);
        bundle.putSerializable("data3", roadBookTagItems);
        return bundle;
    }

    public Bundle buildSelfDriveFilterArgs() {

        Bundle bundle = new Bundle();
        bundle.putInt("is_best_self_drive", selfDriveBest);
        bundle.putInt("is_nearby_self_drive", selfDriveNearby);
        bundle.putSerializable("data", selfDriveItems);
        bundle.putSerializable("data2", selfDriveExtraItems);
        return bundle;
    }

    /**
     * Same key layout as the self-drive arguments, built from the test-drive fields.
     */
    public Bundle buildTestDriveFilterArgs() {

        Bundle bundle = new Bundle();
        bundle.putInt("is_best_self_drive", testDriveBest);
        bundle.putInt("is_nearby_self_drive", testDriveNearby);
        bundle.putSerializable("data", testDriveItems);
        bundle.putSerializable("data2", testDriveExtraItems);
        return bundle;
    }

    /**
     * Dispatches on the current listType, not on which filter produced the result. A result is
     * therefore applied to whichever category is showing when it arrives.
     */
    public void applyFilterResult(Intent data) {

        if (listType.equals("roadbook")) {
            applyRoadBookFilter(data);
        } else if (listType.equals("cycle")) {
            applySelfDriveFilter(data);
        } else if (listType.equals("play")) {
            applyTestDriveFilter(data);
        }
    }

    private void applyRoadBookFilter(Intent data) {
        AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPagePlayCarRoadBookFilterClick");
        roadBookBest = data.getIntExtra("is_best_self_drive", -1);
        roadBookNearby = data.getIntExtra("is_nearby_self_drive", -1);
        // Each old list is emptied and the field is then rebound to the list from the intent. The
        // intent must therefore carry data, data2 and data3, because later size and addAll calls
        // use them.
        roadBookItems.clear();
        roadBookItems = (ArrayList<CommonModel>) data.getSerializableExtra("data");
        roadBookExtraItems.clear();
        roadBookExtraItems = (ArrayList<CommonModel>) data.getSerializableExtra("data2");
        roadBookTagItems.clear();
        roadBookTagItems = (ArrayList<ActivityTagModel>) data.getSerializableExtra("data3");
        // The merged list and the tag string are rebuilt from scratch on each result, so an empty
        // selection leaves roadBookTags as an empty string.
        roadBookAllItems.clear();
        roadBookTags = "";
        roadBookAllItems.addAll(roadBookItems);
        roadBookAllItems.addAll(roadBookExtraItems);
        List<ActivityTagBean> beans = new ArrayList<>();
        Gson gson = new Gson();
        if (roadBookAllItems.size() > 0) {

            // Groups selections by type: distinct types in first-seen order, then each type's
            // names in list order. Example: (A,x), (B,y), (A,z) give one bean A with [x,z] and one
            // bean B with [y].
            ArrayList<String> types = new ArrayList<>();
            for (int i = 0; i < roadBookAllItems.size(); i++) {
                if (!types.contains(roadBookAllItems.get(i).type))
                    types.add(roadBookAllItems.get(i).type);
            }
            for (int i = 0; i < types.size(); i++) {
                ArrayList<String> names = new ArrayList<>();
                for (int j = 0; j < roadBookAllItems.size(); j++) {
                    if (types.get(i).equals(roadBookAllItems.get(j).type)) {
                        names.add(roadBookAllItems.get(j).name);
                    }
                }
                ActivityTagBean bean = new ActivityTagBean();
                bean.type = types.get(i);
                bean.names = names;
                beans.add(bean);
            }

            // Tag selections are grouped the same way and appended after the item groups. A type
            // present in both lists therefore yields two separate beans.
            if (roadBookTagItems.size() > 0) {
                ArrayList<String> names2 = new ArrayList<>();
                for (int i = 0; i < roadBookTagItems.size(); i++) {
                    String type = roadBookTagItems.get(i).type;
                    if (!names2.contains(type))
                        names2.add(type);
                }
                for (int i = 0; i < names2.size(); i++) {
                    ArrayList<String> names3 = new ArrayList<>();
                    for (int j = 0; j < roadBookTagItems.size(); j++) {
                        if (names2.get(i).equals(roadBookTagItems.get(j).type)) {
                            names3.add(roadBookTagItems.get(j).name);
                        }
                    }
                    ActivityTagBean bean1 = new ActivityTagBean();
                    bean1.type = names2.get(i);
                    bean1.names = names3;
                    beans.add(bean1);
                }
            }

        } else {
            // With no item selections, only the tag groups are built.
            if (roadBookTagItems.size() > 0) {
                ArrayList<String> names2 = new ArrayList<>();
                for (int i = 0; i < roadBookTagItems.size(); i++) {
                    String type = roadBookTagItems.get(i).type;
                    if (!names2.contains(type))
                        names2.add(type);
                }
                for (int i = 0; i < names2.size(); i++) {
                    ArrayList<String> names1 = new ArrayList<>();
                    for (int j = 0; j < roadBookTagItems.size(); j++) {
                        if (names2.get(i).equals(roadBookTagItems.get(j).type)) {
                            names1.add(roadBookTagItems.get(j).name);
                        }
                    }
                    ActivityTagBean bean1 = new ActivityTagBean();
                    bean1.type = names2.get(i);
                    bean1.names = names1;
                    beans.add(bean1);
                }
            }
        }


        // Only a non-empty grouping is serialised. The resulting JSON array is what
        // buildRoadBookParams and the full-screen intent send as tags.
        if (beans.size() > 0) {

            roadBookTags = gson.toJson(beans);
            Log.e("TAG", "tagStrRoadBook: " + roadBookTags);
        }

    }

    /**
     * Same merge and grouping as the road-book filter, without tag items: data and data2 are
     * combined, grouped by type and serialised into selfDriveTags. The intent must carry both
     * lists.
     */
    public void applySelfDriveFilter(Intent data) {
        AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPagePlayCarSelfDriveFilterClick");
        selfDriveBest = data.getIntExtra("is_best_self_drive", -1);
        selfDriveNearby = data.getIntExtra("is_nearby_self_drive", -1);
        selfDriveItems.clear();
        selfDriveItems = (ArrayList<CommonModel>) data.getSerializableExtra("data");
        selfDriveExtraItems.clear();
        selfDriveExtraItems = (ArrayList<CommonModel>) data.getSerializableExtra("data2");
        selfDriveAllItems.clear();
        selfDriveTags = "";
        selfDriveAllItems.addAll(selfDriveItems);
        selfDriveAllItems.addAll(selfDriveExtraItems);

        if (selfDriveAllItems.size() > 0) {
            Gson gson = new Gson();
            List<ActivityTagBean> beans = new ArrayList<>();

            ArrayList<String> types = new ArrayList<>();
            for (int i = 0; i < selfDriveAllItems.size(); i++) {
                if (!types.contains(selfDriveAllItems.get(i).type))
                    types.add(selfDriveAllItems.get(i).type);
            }
            for (int i = 0; i < types.size(); i++) {
                ArrayList<String> names = new ArrayList<>();
                for (int j = 0; j < selfDriveAllItems.size(); j++) {
                    if (types.get(i).equals(selfDriveAllItems.get(j).type)) {
                        names.add(selfDriveAllItems.get(j).name);
                    }
                }
                ActivityTagBean bean = new ActivityTagBean();
                bean.type = types.get(i);
                bean.names = names;
                beans.add(bean);
            }

            if (beans.size() > 0) {

                selfDriveTags = gson.toJson(beans);
            }
        }
    }

    /**
     * The test-drive result has a single list, data, which must be present; it is grouped by type
     * directly into testDriveTags.
     */
    public void applyTestDriveFilter(Intent data) {
        testDriveBest = data.getIntExtra("is_best_self_drive", -1);
        testDriveNearby = data.getIntExtra("is_nearby_self_drive", -1);
        testDriveFilterItems.clear();
        testDriveFilterItems = (ArrayList<CommonModel>) data.getSerializableExtra("data");
        testDriveTags = "";

        if (testDriveFilterItems.size() > 0) {
            Gson gson = new Gson();
            List<ActivityTagBean> beans = new ArrayList<>();

            ArrayList<String> types = new ArrayList<>();
            for (int i = 0; i < testDriveFilterItems.size(); i++) {
                if (!types.contains(testDriveFilterItems.get(i).type))
                    types.add(testDriveFilterItems.get(i).type);
            }
            for (int i = 0; i < types.size(); i++) {
                ArrayList<String> names = new ArrayList<>();
                for (int j = 0; j < testDriveFilterItems.size(); j++) {
                    if (types.get(i).equals(testDriveFilterItems.get(j).type)) {
                        names.add(testDriveFilterItems.get(j).name);
                    }
                }
                ActivityTagBean bean = new ActivityTagBean();
                bean.type = types.get(i);
                bean.names = names;
                beans.add(bean);
            }

            if (beans.size() > 0) {

                testDriveTags = gson.toJson(beans);
            }
        }
    }

    public String getListType() {
        return listType;
    }

    /**
     * Sends the request for the current category, and the presenter replies through showList or
     * showLoadingTasksError.
     */
    public void loadList() {
        if (listType.equals("roadbook")) {
            presenter.getRoadBookList(buildRoadBookParams());
        } else if (listType.equals("cycle")) {
            presenter.getSelfDriveList(buildSelfDriveParams());
        } else if (listType.equals("play")) {
            presenter.getTestDriveList(buildTestDriveParams());
        }
    }

    @Override
    public void onDestroyView() {

        // Before the view goes away, removes the RxBus registrations under the filter screens'
        // simple names and detaches the presenter.
        RxBus.getInstance().unregister(SelfDriveFilterDialogFragment.class.getSimpleName());
        RxBus.getInstance().unregister(TestDriveFilterActivity.class.getSimpleName());
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    /**
     * The type argument only decides which analytics events are recorded; the list itself is
     * handled the same way for every category.
     */
    @Override
    public void showList(CarPlayModel model, String type) {
        // Page 1 replaces the list and shows the empty view when nothing came back. Later pages
        // keep the existing rows and only show a toast when empty.
        stopRefreshAll();

        carPlayModel = model;
        emptyView.setVisibility(View.GONE);
        if (page == 1) {
            listData.clear();
            if (model.list == null || model.list.size() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (model.list == null || model.list.size() <= 0) {
                ToastUtil.showToast(mContext, "暂无更多数据！！！");
            }
        }

        // Ads are replaced on every response, including load-more pages, and a response without
        // ads hides the banner.
        advList.clear();
        if (model.adv == null || model.adv.size() == 0) {
            bannerContainer.setVisibility(View.GONE);
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
            advList.addAll(model.adv);
            loadBanner();
        }

        if (model.list != null && model.list.size() != 0) {
            for (int i = 0; i < model.list.size(); i++) {
                listData.add(model.list.get(i));
            }
        }

        // page advances even when the response had no rows. Example: if page 3 comes back empty,
        // page becomes 4 and the next load-more requests page 4.
        listAdapter.notifyDataSetChanged();
        page++;
        // Only the self-drive load has its own event; every load records the general event.
        if (type.equals("roadbook")) {
        } else if (type.equals("cycle")) {
            AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPagePlayCarSelfDriveLoad");
        } else if (type.equals("play")) {
        }
        AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPagePlayCarLoad");

    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    /**
     * listData and page are left unchanged, so a later load-more asks for the same page again.
     */
    @Override
    public void showLoadingTasksError() {
        stopRefreshAll();
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Each row gets 15dp below it, and the first row also gets 15dp above, giving even spacing
     * with a top margin.
     */
    private void initRecycler() {
        LinearLayoutManager layout = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                outRect.bottom = BitmapUtils.dip2px(mContext, 15.0F);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = BitmapUtils.dip2px(mContext, 15.0F);
                }
            }

        });
        recyclerView.setLayoutManager(layout);
        recyclerView.setHasFixedSize(true);
        listAdapter = new CarPlayListRecyclerAdapter(mContext, listData, advList);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new CarPlayListRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clicks at positions outside listData are ignored, so an index the list doesn't
                // have is never read.
                if (position < 0 || position >= listData.size())
                    return;
                openDetail(listData.get(position).model, listData.get(position).id);
            }
        });

        recyclerView.addOnScrollListener(
                new RefreshAppBarScrollListener(appBar, mRefreshLayout, recyclerView));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter screens report back with their own result codes
        if (resultCode != Activity.RESULT_OK) {
            // Each filter is accepted only with its own pair of codes: result 11003 with request
            // 3505 for self-drive, 11007 with 3507 for road book, and 11006 with 3506 for test
            // drive. For example, a road-book dialog returning 11007 on 3507 applies the result
            // for the current listType and then reloads through beginRefreshing.
            if (resultCode == 11003) {
                if (requestCode == 3505) {
                    Log.e("TAG", "onActivityResult: FRIEND_FILTER");
                    applyFilterResult(data);
                    beginRefreshing();
                }
            } else if (resultCode == 11007) {
                if (requestCode == 3507) {
                    Log.e("TAG", "onActivityResult: ROAD_BOOK_FILTER");
                    applyFilterResult(data);
                    beginRefreshing();
                }
            } else if (resultCode == 11006 && requestCode == 3506) {
                Log.e("TAG", "onActivityResult: TEST_DRIVE_FILTER");
                applyFilterResult(data);
                beginRefreshing();
            }
        }
    }
}
