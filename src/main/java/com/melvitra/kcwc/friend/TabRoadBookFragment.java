/*
 * Shows the road-book home tab: a city picker, an ad banner, a menu row, a platform lottery card,
 * friend-play, hot and recommended carousels, and a paged "guess" list with favorite, punch and
 * invite actions. initViews sets up the adapters, the four presenters and the pull-to-refresh
 * layout. onResume then reloads the lottery card and page 1 each time the fragment resumes. Home
 * data comes back through getRoadBookHomeData, which fills every section and uses the shared page
 * field to either replace or append guess items. Favorite and punch results come back through the
 * view callbacks and change single guess items by position, while activity results switch the city
 * or report a share.
 */
package com.melvitra.kcwc.friend;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.DataBindingComponent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.RoadBookFriendPlayAdapter;
import com.melvitra.kcwc.adapter.RoadBookGuessAdapter;
import com.melvitra.kcwc.adapter.RoadBookMenuAdapter;
import com.melvitra.kcwc.adapter.RoadBookRecommendAdapter;
import com.melvitra.kcwc.app.TestActivity;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.FragmentRoadBookBinding;
import com.melvitra.kcwc.common.TooFarPopup;
import com.melvitra.kcwc.coupon.CouponOnlineActivity;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardDesActivity;
import com.melvitra.kcwc.friend.lottery.JInliQuarterInfoActivity;
import com.melvitra.kcwc.friend.lottery.JInliYearInfoActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewSpaceItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.EventIDInfoModel;
import com.melvitra.kcwc.mvp.model.PlatformLotteryModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;
import com.melvitra.kcwc.mvp.model.RoadBookSignModel;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.PlatformLotteryPresenter;
import com.melvitra.kcwc.mvp.presenter.PunchPresenter;
import com.melvitra.kcwc.mvp.presenter.RoadBookHomePresenter;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.PlatformLotteryView;
import com.melvitra.kcwc.mvp.view.PunchView;
import com.melvitra.kcwc.mvp.view.RoadBookHomeView;
import com.melvitra.kcwc.share.ShareResultListener;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.cardiscovery.view.adbanner.BannerAdHelper;
import com.melvitra.kcwc.view.bannerview.RoadBookGreateBannerViewLoader;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;
import com.melvitra.kcwc.view.dialog.PunchDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabRoadBookFragment extends DbBaseFragment<FragmentRoadBookBinding> implements View.OnClickListener,
        FavoriteView, PlatformLotteryView, PunchView, RoadBookHomeView {

    /**
     * Both codes are final ints with constant initializers, which makes them compile-time
     * constants; onActivityResult relies on that to use them as case labels. They are handed to
     * the share builder so that login screens opened from it report back here.
     */
    private final int loginShareRequestCode = 100;
    private final int loginPunchRequestCode = 101;

    /**
     * One image binding component is shared by every adapter created below, so all lists load
     * images through the same path.
     */
    DataBindingComponent dataCallback = new ImageBindingComponent(this);
    ShareBuilder shareHelper;

    /**
     * Current page of the guess list. It is set to 1 by refreshData, incremented by loadMoreData
     * and stepped back by showLoadingTasksError. getRoadBookHomeData reads it to decide between
     * replacing and appending items.
     */
    int page = 1;
    /**
     * Request code for the city picker, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_CITY = 1002;

    BannerAdHelper adBannerHelper;
    RoadBookHomePresenter roadBookHomePresenter;
    RoadBookRecommendAdapter recommendAdapter;
    RoadBookGuessAdapter guessAdapter;
    int[] menuIcons = new int[]{
            R.drawable.icon_roadbook_jinli,
            R.drawable.icon_roadbook_money,
            R.drawable.icon_roadbook_ticket,
            R.drawable.icon_roadbook_classify,
            R.drawable.icon_roadbook_ride};

    FavorPresenter favorPresenter;
    PunchPresenter punchPresenter;
    PlatformLotteryPresenter platformLotteryPresenter;
    /**
     * cityName starts empty, and only the city picker result sets it. cityId is taken from the
     * application in initViews and can later be replaced by the picker.
     */
    String cityName = "";
    String cityId = "" ;
    RoadBookFriendPlayAdapter friendPlayAdapter;
    RoadBookMenuAdapter menuAdapter;
    /**
     * Last guess item whose invite action opened the share sheet. onActivityResult uses its id
     * after a login started from that sheet returns.
     */
    RoadBookHomeModel.LoveListsBean selectedLoveItem;
    /**
     * Copied from each home response and passed to the ad banner loader.
     */
    int arouseId;

    /**
     * 平台抽奖的基本信息
     */
    PlatformLotteryModel lotteryModel;
    /**
     * 平台抽奖的奖池信息
     */
    EventIDInfoModel eventIdInfo;

    /**
     * Attaches an empty argument bundle, so getArguments() returns a bundle rather than null.
     */
    public static TabRoadBookFragment newInstance() {
        TabRoadBookFragment fragment = new TabRoadBookFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through DataBindingUtil so the binding field exists before initViews touches
        // its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_road_book, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {

        binding.topCityContainer.setOnClickListener(this);
        binding.actionMoreBooksText.setOnClickListener(this);
        binding.actionPlatformLotteryLayout.setOnClickListener(this);
        binding.friendRecommendContainer.setOnClickListener(this);
        binding.actionDakaImage.setOnClickListener(this);

        // The application's numeric city id is turned into a string because all request parameters
        // are strings.
        cityId = app.cityId+"";
        // The adapters must exist before any presenter is attached, because data callbacks write
        // straight into them.
        initMenuAdapter();
        adBannerHelper = new BannerAdHelper(binding.activityHomeBanner);

        initFriendPlayList();
        initRecommendList();
        initGuessList();

        // Each presenter gets this fragment as its view, so its results arrive in the matching
        // callback methods further down.
        roadBookHomePresenter = new RoadBookHomePresenter();
        roadBookHomePresenter.attachView(this);
        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(this);
        punchPresenter = new PunchPresenter();
        punchPresenter.attachView(this);
        platformLotteryPresenter = new PlatformLotteryPresenter();
        platformLotteryPresenter.attachView(this);

        // A pull-down restarts from page 1, and a pull-up asks for the next page. Both routes
        // share loadRoadBookPage.
        binding.roadBookRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // listener for loading the next page
        binding.roadBookRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Ids that match no case do nothing.
        switch (v.getId()) {
            //切换城市
            case R.id.top_city_container:
                // The current city name is passed along, and the choice returns through
                // onActivityResult under REQUEST_CODE_CITY.
                SelectCityActivity.start(this, cityName, REQUEST_CODE_CITY);
                break;
            //更多
            case R.id.action_more_books:
                RoadBookSearchActivity.initScreenSize(context);
                break;
            case R.id.action_platform_lottery_jinli:
                JInliQuarterInfoActivity.start(context, 0 , cityId , cityName);
                break;
            //打卡
            case R.id.action_daka:
                // Punch opens only for a logged-in user. Otherwise checkLogin decides what
                // happens.
                if (UserUtil.checkLogin(getContext())) {
                    GotoModuleUtils.openPunch(getActivity());
                }
                break;

            case R.id.friend_recommend_container:
                RoadBookRankActivity.startWithType(context,"punch_count");
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lottery info and page 1 both reload on every resume, including a return from any screen
        // opened here.
        loadLotteryInfo();

        refreshData();

    }

    /**
     * 抽奖信息
     */
    protected void loadLotteryInfo() {
        // Request for the platform lottery id for the current city and location. The token, city
        // id and coordinates are read at call time, so a city change followed by a resume queries
        // the new city.
        Map<String, String> param = new HashMap<>();
        param.put("token", UserUtil.getToken(context));
        param.put("type", "4");
        param.put("is_need_detail", "1");
        param.put("lottery_type", "2");
        param.put("city_id", cityId);
        param.put("lat", app.latitude + "");
        param.put("lng", app.longitude + "");

        // Runs through the shared schedulers. The subscription is registered through addDisposable
        // before the request starts.
        ServiceFactory.getApiService().getlotteryid(param)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<EventIDInfoModel>>() {
                    @Override
                    public void accept(ResponseMessage<EventIDInfoModel> result) throws Exception {
                        // A non-zero status code shows the server message as a toast. A zero
                        // status with null data leaves the card as it is.
                        if (result.statusCode == 0) {
                            if (result.data != null) {
                                // A lottery id of 0 or below hides the card. Only a positive id is
                                // kept in eventIdInfo, which the menu later checks to choose the
                                // quarter or year screen.
                                if (result.data != null && result.data.lottery_id > 0) {
                                    eventIdInfo = result.data;
                                    if (result.data.detail != null) {
                                        StringBuilder showChars = new StringBuilder();
                                        // A placeholder open time "0000-00-00 00:00:00" shows a
                                        // dash instead of a date. Any other value is formatted by
                                        // DateUtil.
                                        showChars.append("本期").append(TextUtils.equals(result.data.detail.open_time, "0000-00-00 00:00:00") ?
                                                "——" : DateUtil.formatDate(result.data.detail.open_time))
                                                .append("开奖");
                                        binding.platformOpenDateText.setText(showChars.toString());

                                        // Amounts under 10000 are shown in yuan as they are.
                                        // Larger amounts are divided by 10000 and shown in the
                                        // ten-thousand unit. For example, 8000 shows 8000 元, while
                                        // 25000 shows 2.5 万元.
                                        double showValue = 0;
                                        if (result.data.detail.price_total < 10000.0) {
                                            showValue = result.data.detail.price_total;
                                            binding.platformOpenUnitText.setText("元");
                                        } else {
                                            showValue = result.data.detail.price_total / 10000.0;
                                            binding.platformOpenUnitText.setText("万元");
                                        }
                                        Log.e("-showValue---", "" + showValue);
                                        // The value counts up to the target over 2000 ms.
                                        TextCountAnimator.animateTo(binding.platformOpenValuesText,
                                                showValue, 2000);
                                        // The card becomes visible only when a detail block
                                        // exists. A lottery without detail hides it.
                                        binding.actionPlatformLotteryLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.actionPlatformLotteryLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    binding.actionPlatformLotteryLayout.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            // Errors from the request itself are swallowed by the empty consumer
                            // below, so the card keeps its previous state.
                            ToastUtil.show(context, result.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    private void refreshData() {

        // Clears any "no more data" flag left by an earlier last page, so load-more works again
        // after a refresh.
        binding.roadBookRefresh.setNoMoreData(false);
        page = 1;
        loadRoadBookPage(page);
    }


    private void loadMoreData() {
        // The page is raised before the request. showLoadingTasksError undoes it when a load-more
        // fails.
        page++;
        loadRoadBookPage(page);
    }


    private void loadRoadBookPage(int page) {
        // Page size is fixed at 20. The token and coordinates are read fresh for each page.
        RoadBookHomePresenter.ParmBuild builder = new RoadBookHomePresenter.ParmBuild()
                .setToken(UserUtil.getToken(context))
                .setCity_id(cityId)
                .setLat(app.getLatitude())
                .setLng(app.getLongitude())
                .setPage(page)
                .setPageSize(20);
        roadBookHomePresenter.getRoadBookHome(builder.build());
    }

    /**
     * The flag is passed as the success result to both finish calls. The layout ends whichever
     * gesture is running.
     */
    private void setRefreshState(boolean isClose) {
        binding.roadBookRefresh.finishRefresh(isClose);
        binding.roadBookRefresh.finishLoadMore(isClose);
    }


    private void initMenuAdapter() {
        // Menu items are routed by their display name. Any name without a match opens
        // TestActivity.
        menuAdapter = new RoadBookMenuAdapter(dataCallback, new RoadBookMenuAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(RoadBookHomeModel.URLBean item, int position) {
                // With a lottery id loaded by loadLotteryInfo, the quarter screen opens with city
                // id and name. Without one, the year screen opens.
                if (TextUtils.equals(item.name, "抽锦鲤")) {
                    if(eventIdInfo != null ) {
                        JInliQuarterInfoActivity.start(context,item.id, TabRoadBookFragment.this.cityId , TabRoadBookFragment.this.cityName);
                    } else {
                        JInliYearInfoActivity.start(context, item.id, cityId);
                    }
                } else if (TextUtils.equals(item.name, "领券")) {
                    CouponOnlineActivity.start(context);
                } else if (TextUtils.equals(item.name, "分类")) {
                    RoadBookSearchActivity.initScreenSize(context);
                } else if (TextUtils.equals(item.name, "领赏金")) {
                    RewardDesActivity.start(context , item.id);
                } else if (TextUtils.equals(item.name, "排行榜")) {
                    RoadBookRankActivity.start(context);
                }else {
                    startActivity(new Intent(context, TestActivity.class));

                }
            }

        });
        binding.activityMenusList.setAdapter(menuAdapter);

    }

    @Override
    public void getRoadBookHomeData(RoadBookHomeModel roadBookModle) {
        // Ends the refresh or load-more animation as successful before the model is checked, so a
        // null model still stops the spinner.
        setRefreshState(true);
        if (roadBookModle != null) {
            final RoadBookHomeModel model = roadBookModle;
            arouseId = model.arouse_id;
            // The banner request uses the city, the response's arouse id, a fixed position key and
            // a 750×375 size. The callback swaps between the live banner and the default image.
            adBannerHelper.loadWithCallback(cityId,
                    arouseId, "CAR_ROAD_BOOK", getActivity(), 750, 375, new BannerAdHelper.AdLoadListener() {
                @Override
                public void onAdLoaded(BannerNewModel result) {
                    // A null result, null data or empty list shows the default image.
                    if (result == null || result.data == null
                            || result.data.isEmpty() || result.data.size() <= 0) {
                        binding.activityHomeBanner.setVisibility(View.GONE);
                        binding.activityHomeBannerDefImage.setVisibility(View.VISIBLE);
                    } else {
                        binding.activityHomeBannerDefImage.setVisibility(View.GONE);
                        binding.activityHomeBanner.setVisibility(View.VISIBLE);
                    }
                }
            });

            // The menu is filled only while the adapter is empty, so later refreshes and city
            // changes leave it as it is. Only items with status 1 are kept.
            if (menuAdapter.getItemCount() < 1 && model.index_url != null && !model.index_url.isEmpty()) {
                List<RoadBookHomeModel.URLBean> showUrlBean = new ArrayList<>();
                for (RoadBookHomeModel.URLBean item : model.index_url) {
                    if(item.status ==1){
                        showUrlBean.add(item);
                    }
                }

                // At most the first five shown items are used. For example, seven items with six
                // active yield the first five of those six.
                if(showUrlBean.size() > 5) {
                    menuAdapter.setItems(showUrlBean.subList(0, 5));
                } else {
                    menuAdapter.setItems(showUrlBean);
                }
            }
            //好友玩车
            if (model.follow_lists != null && !model.follow_lists.isEmpty() && model.follow_lists.size() > 0) {
                // Friend-play and hot sections are replaced in full on every response, page 2 and
                // later included. An empty or missing list hides the section.
                friendPlayAdapter.replaceItems(model.follow_lists);
                binding.friendPlayContainer.setVisibility(View.VISIBLE);
            } else {
                binding.friendPlayContainer.setVisibility(View.GONE);
            }
            // The recommend carousel is rebuilt from each response.
            initRecommendBanner(model);
            if (model.hot_lists != null && !model.hot_lists.isEmpty() && model.hot_lists.size() > 0) {
                recommendAdapter.replaceItems(model.hot_lists);
                binding.friendRecommendContainer.setVisibility(View.VISIBLE);
            } else {
                binding.friendRecommendContainer.setVisibility(View.GONE);
            }
            // Guess items replace the list on page 1 and are appended on later pages.
            if (model.lists != null && !model.lists.isEmpty() && model.lists.size() > 0) {
                binding.emptyContent.setVisibility(View.GONE);

                if (page == 1) {
                    guessAdapter.replaceItems(model.lists);
                } else {
                    guessAdapter.appendItems(model.lists);
                }
                binding.contentLayout.setVisibility(View.VISIBLE);

            } else {
                // An empty first page hides the content and shows the empty view. An empty later
                // page marks the end so pull-up stops asking.
                if (page == 1) {
                    binding.contentLayout.setVisibility(View.INVISIBLE);
                    binding.emptyContent.setVisibility(View.VISIBLE);

                } else {
                    binding.roadBookRefresh.setNoMoreData(true);
                }
            }
        }
        // Runs for a null model too, closing any loading dialog.
        dismissLoadingDialog2();
    }

    private void initRecommendBanner(final RoadBookHomeModel model) {
        if (model != null && model.recommend_lists != null && !model.recommend_lists.isEmpty()
                && model.recommend_lists.size() > 0) {

            // Style 5 and indicator gravity 7 are passed to the banner library as they are. The
            // images are the recommend list items, and the loader draws them.
            binding.roadBookRecommendBanner.setBannerStyle(5)

                    .setIndicatorGravity(7)
                    .setImages(model.recommend_lists)
                    .setImageLoader(new RoadBookGreateBannerViewLoader(null))
                    .setOnBannerClickListener(new BannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            Logger.d("-----------position---------" + position);
                            // Click positions are treated as starting at 1, so position 1 opens
                            // item 0. With three items, position 3 opens index 2. The check keeps
                            // larger positions from reading past the end.
                            if (position - 1 < model.recommend_lists.size()) {
                                RoadBookDetailActivity.start(context, model.recommend_lists.get(position - 1).id);
                            }
                        }
                    }).start();

            // Auto-play is stopped right after start and turned back on by the delayed task with
            // delay 2 from RxTasks.
            binding.roadBookRecommendBanner.stopAutoPlay();
            binding.roadBookRecommendBannerLayout.setVisibility(View.VISIBLE);

            RxTasks.runTaskDelayed(new Task<Object>() {
                @Override
                public void execute() {
                    binding.roadBookRecommendBanner.startAutoPlay();
                }
            }, 2);
        } else {
            binding.roadBookRecommendBannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The base lottery result is not used here. The card is filled by loadLotteryInfo instead.
     */
    @Override
    public void getPlatformLotterySuccess(PlatformLotteryModel model) {

    }

    @Override
    public void getPlatformLotteryFail(String message) {
        // A fixed network-error toast is shown whatever message is passed in.
        ToastUtil.show(getContext(), "网络错误");

    }


    private void initGuessList() {
        // A tap on an item opens its detail page. Action buttons go to handleGuessAction. The
        // screen width is passed for the item layout.
        guessAdapter = new RoadBookGuessAdapter(dataCallback, new RoadBookGuessAdapter.OnGuessItemClickListener() {
            @Override
            public void onItemClick(RoadBookHomeModel.LoveListsBean item) {
                RoadBookDetailActivity.start(context, item.id);
            }
        }, screenWidth);
        guessAdapter.setActionListener(new RoadBookGuessAdapter.OnGuessActionListener() {
            @Override
            public void onActionClick(RoadBookHomeModel.LoveListsBean item, int position, int actionId, String actionText) {
                handleGuessAction(item, position, actionId, actionText);
            }
        });
        binding.roadBookGuess.setAdapter(guessAdapter);
        // A white 15 dp divider sits between guess items, with none before the first or after the
        // last.
        binding.roadBookGuess.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .setColor("#ffffff")
                .setThickness(DensityUtil2.dp2px(context, 15))
                .setFirstLineVisible(false)
                .setLastLineVisible(false)
                .build());
    }


    private void handleGuessAction(RoadBookHomeModel.LoveListsBean item, int position, int actionId, String actionText) {
        // Actions are chosen by button text. Texts with no matching case do nothing.
        switch (actionText) {
            case "收藏":
                if (UserUtil.checkLogin(context)) {
                    addRoadBookFavorite(item.id + "", item.title, position, false);
                }
                break;
            // The "already favorited" text passes true as isDig. Favorite and un-favorite both
            // need a login.
            case "已收藏":
                if (UserUtil.checkLogin(context)) {
                    addRoadBookFavorite(item.id + "", item.title, position, true);
                }
                break;

            case "打卡":
                if (UserUtil.checkLogin(getContext())) {
                    GotoModuleUtils.openPunch(getActivity());
                }
                break;
            case "邀约":
                //分享路书
                selectedLoveItem = item;
                // The invite case shares the item as a link. The share sheet is built once and
                // then reused with this item's fields.
                String desTxt = item.title;
                String coverTxt = item.cover;
                // Share titles come from a string array resource, so the builder receives the
                // whole set.
                final String[] shareTitle = resources.getStringArray(R.array.lottery_roadbook_ask);
                if (shareHelper == null) {
                    shareHelper = new ShareBuilder();
                }
                shareHelper
                        .setShareTitles(shareTitle)
                        .setDescription(desTxt)
                        .setCover(coverTxt)
                        .setTwitterId(item.twitter_id)
                        .setShareContent(item.forward_content)
                        .setShareType("link")
                        .setModel(item.model)
                        .setShareModel(item.model)
                        .setResourceId(item.id)
                        .setFrom(2)
                        .setVisible(item.visible)
                        .setForwardContent(item.forward_content)
                        .setText(item.forward_content)
                        .setPunchLoginRequestCode(loginPunchRequestCode)
                        .setShareLoginRequestCode(loginShareRequestCode)
                        .setUrl(ShareUrls.getRoadBookShareUrl(context, item.id + ""))
                        .setShareListener(new ShareResultListener() {
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                super.onResult(share_media);
                                // A completed share reports the item's id to the server through
                                // reportShareSuccess.
                                reportShareSuccess(item.id + "");
                            }
                        });
                // The sheet is shown from this fragment, so login results started from it come
                // back to onActivityResult with the request codes set above.
                shareHelper
                        .show(TabRoadBookFragment.this);
                break;
        }
    }

    private void reportShareSuccess(String resourceId) {
        // The report is sent, and its result and any error are ignored.
        ServiceFactory.getApiService().roadbookShareSuccess(UserUtil.getToken(context), resourceId)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    private void initRecommendList() {
        // A tap on a hot item opens its detail page. The list uses an 8 dp space decoration.
        recommendAdapter = new RoadBookRecommendAdapter(dataCallback, new RoadBookRecommendAdapter.RecommendClickListener() {
            @Override
            public void onItemClick(RoadBookHomeModel.RecommendListsBean item) {
                RoadBookDetailActivity.start(context, item.id);
            }
        });

        binding.roadBookRecommend.setAdapter(recommendAdapter);
        binding.roadBookRecommend.addItemDecoration(new RecyclerViewSpaceItemDecoration.Builder(getActivity())
                .setSpace(DensityUtil2.dp2px(context, 8))
                .build());
    }

    private void initFriendPlayList() {
        // A tap on a friend-play item opens its detail page. The list uses an 8 dp white divider
        // with no outer lines.
        friendPlayAdapter = new RoadBookFriendPlayAdapter(dataCallback, new RoadBookFriendPlayAdapter.FriendPlayClickListener() {
            @Override
            public void onClick5(RoadBookHomeModel.FollowListsBean item) {
                RoadBookDetailActivity.start(context, item.id);
            }
        });
        binding.roadBookFriendPlay.setAdapter(friendPlayAdapter);
        binding.roadBookFriendPlay.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .setColor("#ffffff")
                .setThickness(DensityUtil2.dp2px(context, 8))
                .setFirstLineVisible(false)
                .setLastLineVisible(false)
                .build());
    }


    /**
     * Builds the favorite request for a road-book resource. The title is added only when
     * HtmlFontUtil finds it non-empty. The position is sent along so the callback can update that
     * row.
     */
    protected void addRoadBookFavorite(String id, String title, int position, boolean isDig) {
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "roadbook");
        params.put("resource_id", id);
        if (!HtmlFontUtil.isEmpty(title)) {
            params.put("title", title);
        }
        params.put("type", "thread");
        params.put("token", UserUtil.getToken(context));
        // Both branches send the same request, and the presenter answers through
        // addFavoriteSuccess or cancelFavorite with the position.
        if (isDig) {
            favorPresenter.addRoadBookHomeFavorite(params , position);
        } else {
            favorPresenter.addRoadBookHomeFavorite(params , position);
        }
    }


    @Override
    public void PunchSuccess(RoadBookSignModel model ) {
        ToastUtil.show(getContext(), "打卡成功");
        if (model != null) {
            // A position other than -1 marks that guess row as punched and redraws only that row.
            // -1 triggers a full reload from page 1.
            if (model.position != -1) {
                guessAdapter.getItems2().get(model.position).is_punch = 1;
                guessAdapter.notifyItemChanged(model.position);
            } else {
                refreshData();
            }
        }



        // groupId keeps its last value when the punch model's group id does not parse.
        try {
            groupId = Integer.parseInt(model.groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog appears only when the punch returned points. The first points entry is shown
        // as the score.
        if (model != null && model.points != null && !model.points.isEmpty()) {

            // The dialog is built for each successful punch that has points, unless one is
            // already open. Address, score and group id come from that punch.
            if (punchDialog == null || !punchDialog.isShowing()) {
                // A new dialog is built only when none exists or the last one has closed, so an
                // open dialog is never replaced.
                punchDialog = new PunchDialog.Builder()
                        .setAddress(app.address)
                        .setScore(model.points.get(0).points)
                        .setJoined(false)
                        .setGroupId(groupId)
                        .setListener(new PunchDialog.PunchDialogListener() {
                            @Override
                            public void onTakePicClicked() {

                            }
                            @Override
                            public void onChatEntered() {
                            }

                        })
                        .build(context);
            }
            // Shows the dialog only if it is not already on screen.
            if (!punchDialog.isShowing()) {
                punchDialog.show();
            }
        }

    }

    @Override
    public void PunchFail(String message) {
        // "20001" marks a punch that is too far from the road-book node and shows the distance
        // popup. Any other message becomes a toast.
        if (TextUtils.equals(message, "20001")) {

            new TooFarPopup()
                    .setTipText("您的位置不在该路书的节点500m范围内")
                    .create(getActivity())
                    .show();
        }else {
            ToastUtil.show(getContext(), message);
        }
    }


    @Override
    public void addFavoriteSuccess(Object obj) {
        // The presenter returns the row position as obj. The row is marked as favorited and
        // redrawn.
        int position = (int) obj;
        guessAdapter.getItems2().get(position).is_digg = 1;
        guessAdapter.notifyItemChanged(position);
        ToastUtil.show(getContext(), "收藏成功");
    }

    @Override
    public void cancelFavorite(Object obj) {
        // Same position handling as addFavoriteSuccess, clearing the favorite flag.
        int position = (int) obj;
        guessAdapter.getItems2().get(position).is_digg = 0;
        guessAdapter.notifyItemChanged(position);
        ToastUtil.show(getContext(), "取消收藏");
    }


    /**
     * Kept between punches so PunchSuccess can tell whether a dialog is still open.
     */
    PunchDialog punchDialog;
    /**
     * Group id from the last punch whose id parsed, passed into the punch dialog.
     */
    int groupId = 0 ;

    @Override
    public void setLoadingIndicator(boolean active) {
        // Any earlier loading dialog is closed before the new loading state is set.
        dismissLoadingDialog2();
        setLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
        setLoading(false);
        ToastUtil.show(getContext(), "网络错误");
        // A failed load-more gives back the page it added, so the next pull-up asks for that page
        // again. For example, page 3 failing returns page to 2.
        if (page > 1 && binding.roadBookRefresh.isLoading()) {
            page--;
        }
        // Ends both refresh and load-more as failed.
        setRefreshState(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only results with RESULT_OK are handled, which leaves the state unchanged when the user
        // backs out.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CITY: {
                    // The picker returns the name in "data" and the id in "data3". The new id
                    // takes effect at once through a page-1 reload.
                    cityName = data.getStringExtra("data");
                    cityId = data.getStringExtra("data3");
                    Logger.d("----mCityID----" + cityId);
                    binding.topCityText.setText(cityName);
                    refreshData();
                }
                break;
                // Login results from both share codes report the last selected item's share when
                // an item was selected.
                case loginPunchRequestCode:
                case loginShareRequestCode: {

                    if (selectedLoveItem != null) {
                        reportShareSuccess(selectedLoveItem.id + "");
                    }
                }
                break;
                default:
                    break;


            }
        }
    }
}
