/*
 * Runs the car-play activity home screen. initViews wires the click targets, two presenters and
 * the list adapters, then requests page 1 of the home data and the same-city list for the selected
 * calendar day. getActivityHomeSuccess fills the category grid, personal cards, recommend banner
 * and recommend list on page 1, and on later pages only appends to the recommend list. The page
 * field is advanced by loadMore and rolled back on failure. cityId, useLocation and selectedDay
 * are read by both request builders, so a city picked in onActivityResult changes every later
 * request.
 */
package com.melvitra.kcwc.friend.carplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.ActivityEventsTypeAdapter;
import com.melvitra.kcwc.adapter.ActivityHomeCalenderAdapter;
import com.melvitra.kcwc.adapter.ActivityPersonalActivityAdapter;
import com.melvitra.kcwc.adapter.EventHomeActivityAdapter;
import com.melvitra.kcwc.adapter.EventHomeCityActivityAdapter;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.cardiscovery.view.adbanner.BannerAdHelper;
import com.melvitra.kcwc.databinding.FriendPlayBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.friend.carplay.activity.ActivityCardLayoutManager;
import com.melvitra.kcwc.friend.carplay.activity.ActivityFilterActivity;
import com.melvitra.kcwc.friend.carplay.activity.ActivityOperateHelper;
import com.melvitra.kcwc.friend.carplay.activity.PersonalEventActivity;
import com.melvitra.kcwc.friend.carplay.activity.ReleaseActEventActivity;
import com.melvitra.kcwc.friend.carplay.activity.itemview.ActivityFilterItemView;
import com.melvitra.kcwc.friend.carplay.selfdrive.EventsTypeActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SetActivityTagActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.mvp.model.ActivityEventsTypeModel;
import com.melvitra.kcwc.mvp.model.ActivityHomeCalenderPolo;
import com.melvitra.kcwc.mvp.model.ActivityHomeModel;
import com.melvitra.kcwc.mvp.model.ActivityModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.presenter.ActivityHomePresenter;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.view.ActivityHomeView;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.bannerview.ActivityHomeBannerViewLoader;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 玩车活动首页 fragment
 */

public class CarPlayHome1116Fragment extends DbBaseFragment<FriendPlayBinding>
        implements View.OnClickListener, ActivityHomeView, CommentListView {
  // 活动分类请求id
  public static final int REQUEST_EVENTS_TYPE = 3001;
  /**
   * Request codes passed to the launched screens and matched again in onActivityResult; each
   * branch there reads its own extras.
   */
  public static final int REQUEST_SET_TAG = 3002;
  public static final int REQUEST_SELECT_CITY = 1002;
  /**
   * Last page-1 home payload; onClick, the category "more" item and showRecommendBanner read its
   * scene and recommend_activity lists.
   */
  ActivityHomeModel homeModel;
  ActivityPersonalActivityAdapter personalActivityAdapter;

  BaseRVAdapter calendarActivityAdapter;

  CommentListPresenter commentListPresenter;
  BannerAdHelper adBannerLoader;

  ActivityOperateHelper operateHelper;

  /**
   * Shared GMT+8 calendar that formatDayOffset moves forward one day per call, so its value
   * depends on how many days have been formatted.
   */
  Calendar calendar;

  /**
   * One image binding component is shared by the personal, calendar and same-city adapters, which
   * receive it at construction.
   */
  DataBindingComponent bindingHelper = new ImageBindingComponent(this);
  // 日历数据
  List<ActivityHomeCalenderPolo> calendarDays;

  // 日历数据
  ActivityHomeCalenderAdapter calendarAdapter;

  ActivityHomePresenter homePresenter;

  ActivityEventsTypeAdapter eventsTypeAdapter;
  /**
   * The day marked selected by initCalendar; its useDay is sent with every same-city request made
   * outside a calendar tap.
   */
  ActivityHomeCalenderPolo selectedDay;

  BaseRVAdapter filterAdapter;
  EventHomeCityActivityAdapter cityActivityAdapter; // 同城活动

  /**
   * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday and index 6 is Saturday.
   */
  String[] weekDayNames = {"日", "一", "二", "三", "四", "五", "六"};
  /**
   * getTagColor cycles through these 11 entries by position.
   */
  String[] tagColors = {"#f4b357", "#709ee2", "#fa8279", "#2acbc5", "#908ee6", "#ff9f61",
          "#54b6ee", "#f47bb4", "#2acbc5", "#709ee2", "#50d394",};

  public static CarPlayHome1116Fragment newInstance() {
    return new CarPlayHome1116Fragment();
  }

  @Nullable
  @Override
  public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
    // Inflates the data-bound layout and keeps the binding that every other method uses through
    // the binding field.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_play_car1116, container, false);
    return binding.getRoot();
  }

  @Override
  public void showDatas(Object data) {
    // Callback from CommentListPresenter after a praise request; the cast throws
    // ClassCastException if anything other than a LikeBean is delivered.
    handleLikeResult((LikeBean) data);
  }

  @Override
  protected void initViews() {
    // Shows the login hint; the loginSuccess subscription below sets it to true again.
    binding.setLoginHint(true);
    binding.homeRefresh.setEnableRefresh(true);
    binding.homeRefresh.setEnableLoadMore(true);
    binding.homeRefresh.setEnableAutoLoadMore(true);

    binding.classifyMore.setOnClickListener(this);
    binding.addBtn.setOnClickListener(this);
    binding.homeCalenderMore.setOnClickListener(this);
    binding.markMore.setOnClickListener(this);
    binding.loginHintBtn.setOnClickListener(this);
    binding.topCityContainer.setOnClickListener(this);

    binding.topCityContainer.setVisibility(View.VISIBLE);

    homePresenter = new ActivityHomePresenter();
    homePresenter.attachView(this);

    commentListPresenter = new CommentListPresenter();
    commentListPresenter.attachView(CarPlayHome1116Fragment.this);

    // cityId must be set before initCalendar, which sends the first same-city request with it.
    // homePresenter must also exist by then.
    cityId = app.locationCityId + "";

    initEventsTypeAdapter();
    initCalendar();

    initCityActivityList();
    initFilterList();
    initPersonalActivityList();
    adBannerLoader = new BannerAdHelper(binding.adBanner);
    // The 750 by 375 pair is the size passed for the city ad banner here; the city-change reload
    // passes 750 by 350.
    adBannerLoader.loadForCity(cityId, binding.homeBannerContainer, "", "CAR_CYCLE_INDEX",
            getActivity(), 750, 375);
    // load data
    refreshData();

    binding.homeRefresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Clears any earlier no-more-data state so load-more works again after a pull-to-refresh
        // restarts at page 1.
        binding.homeRefresh.setNoMoreData(false);
        refreshData();
      }
    });
    binding.homeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadMore();
      }
    });
    // After a login the hint is reset and page 1 is reloaded, so the new token from UserUtil goes
    // into the request.
    addDisposable(RxBus.getInstance().observe("loginSuccess").subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        binding.setLoginHint(true);
        CarPlayHome1116Fragment.this.refreshData();
      }
    }));
  }

  private void refreshData() {
    // Resetting page to 1 makes getActivityHomeSuccess replace every section instead of appending.
    page = 1;
    homePresenter.getActivityHome(buildHomeParams(page));
  }

  private void loadMore() {
    // page is incremented before the request; getActivityHomeFail decrements it again if the
    // request fails.
    page++;
    homePresenter.getActivityHome(buildHomeParams(page));
  }

  private void finishRefreshing(boolean success) {
    // Both finish calls are made because refresh and load-more share this one success or failure
    // path; finishing the one that is not running has no visible effect.
    binding.homeRefresh.finishRefresh(success);
    binding.homeRefresh.finishLoadMore(success);
  }

  @Override
  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.activity_classify_more:
        // With scene data the picker gets the loaded category list; otherwise it is started
        // without one.
        if (homeModel != null && homeModel.scene != null && !homeModel.scene.isEmpty()
                && homeModel.scene.size() > 0) {
          EventsTypeActivity.start(CarPlayHome1116Fragment.this, (ArrayList) homeModel.scene, true,
                  REQUEST_EVENTS_TYPE);
        } else {
          EventsTypeActivity.start(CarPlayHome1116Fragment.this, true, REQUEST_EVENTS_TYPE);
        }
        break;
      case R.id.activity_home_calender_more:
        ActivityFilterActivity.start(context);
        break;
      case R.id.activity_mark_more:
        // Cleared before launching so the tag picker opens with no preselected tags;
        // REQUEST_SET_TAG fills the list again on return.
        selectedTags.clear();
        SetActivityTagActivity.launchFromFragmentWithFlag(CarPlayHome1116Fragment.this,
                selectedTags, REQUEST_SET_TAG, true);
        break;
      case R.id.activity_add:
        // Publishing an activity needs a login; logged-out users are sent to LoginActivity
        // instead.
        if (UserUtil.isLogin(context)) {// 已经登录
          ReleaseActEventActivity.launch(context, "0", -1, null);
        } else {
          startActivity(new Intent(CarPlayHome1116Fragment.this.getContext(), LoginActivity.class));
        }
        break;
      case R.id.loginhint_btn:
        AnalyticsEvents.trackEvent(CarPlayHome1116Fragment.this.getContext(),
                "TGF_MainPageFocusLogin");
        Intent loginIntent = new Intent(CarPlayHome1116Fragment.this.getContext(), LoginActivity.class);
        startActivity(loginIntent);
        break;
      case R.id.top_city_container:
        // The current cityName is handed to the picker; REQUEST_SELECT_CITY reads the chosen name
        // and id back.
        SelectCityActivity.start(CarPlayHome1116Fragment.this, cityName, REQUEST_SELECT_CITY);
        break;
    }
  }

  @Override
  public void getCityActivitySuccess(List<ActivityModel> data) {
    // The adapter is replaced first; the empty placeholder then shows for a null or empty list and
    // hides otherwise.
    cityActivityAdapter.replaceItems(data);

    if (data == null || data.isEmpty() || data.size() <= 0) {
      binding.cityActivityEmpty.setVisibility(View.VISIBLE);
    } else {
      binding.cityActivityEmpty.setVisibility(View.GONE);
    }
  }

  @Override
  public void getActivityHomeSuccess(ActivityHomeModel data) {
    // page 1 covers a first load, a pull-to-refresh, a login and a city change, because each of
    // them goes through refreshData.
    if (page == 1) {
      this.homeModel = data;
      // 热门推荐
      showRecommendBanner(data, -1);
      if (data.scene != null && !data.scene.isEmpty() && data.scene.size() > 0) {
        eventsTypeAdapter.setItems(data.scene);
      }
      if (data.activity_calendar != null && !data.activity_calendar.isEmpty()
              && data.activity_calendar.size() > 0) {
        // Both the card adapter and calendarActivityAdapter receive the same activity_calendar
        // list; without calendar entries the whole personal section is hidden.
        personalActivityAdapter.setItems(data.activity_calendar);
        personalActivityAdapter.notifyDataSetChanged();
        calendarActivityAdapter.setList(data.activity_calendar);
        calendarActivityAdapter.notifyDataSetChanged();
        binding.personalActivityContainer.setVisibility(View.VISIBLE);
      } else {
        binding.personalActivityContainer.setVisibility(View.GONE);
      }
      // 我的日历
      updateCalendar(data);

      // 活动热推
      filterAdapter.setList(data.list);
      filterAdapter.notifyDataSetChanged();
    } else {
      // A later page that returns no items marks the end, which stops further auto load-more until
      // the next refresh.
      if (data.list != null && !data.list.isEmpty() && data.list.size() > 0) {
        // Items are appended only when page 1 already gave the adapter a list.
        if (filterAdapter.getList() != null) {
          filterAdapter.getList().addAll(data.list);
          filterAdapter.notifyDataSetChanged();
        }

      } else {
        binding.homeRefresh.setNoMoreData(true);
      }
    }
    // Reached for both page 1 and later pages, so whichever indicator is running stops.
    finishRefreshing(true);
  }

  private void initPersonalActivityList() {
    personalActivityAdapter =
      new ActivityPersonalActivityAdapter(bindingHelper,
                                          new ActivityPersonalActivityAdapter.OnCalendarClickListener() {
        @Override
        public void onItemClick(ActivityHomeModel.ActivityCalendarBean model2, int position) {
          // The adapter passes position -1 for its entry into the full personal list; any other
          // position opens the detail of that calendar item.
          if (position != -1) {
            SelfDriveDetailActivity.startWithId(CarPlayHome1116Fragment.this.context, model2.id);
          } else {
            PersonalEventActivity.launch(CarPlayHome1116Fragment.this.context);
          }
        }
      });

    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
      @Override
      public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Both drag and swipe are limited to vertical directions, so onSwiped can only receive UP
        // (1) or DOWN (2).
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

        int swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

        return makeMovementFlags(dragFlags, swipeFlags);
      }

      @Override
      public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            RecyclerView.ViewHolder target) {

        // Returning false refuses every drag reorder; only swipes change the list.
        return false;
      }

      @Override
      public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The swiped card is taken out at its adapter position and appended to the end of
        // getItems2, so the callback moves a card to the back instead of deleting it.
        ActivityHomeModel.ActivityCalendarBean model = personalActivityAdapter.getItems2().get(position);
        personalActivityAdapter.getItems2().remove(position);
        personalActivityAdapter.removeItem(position);
        personalActivityAdapter.getItems2().add(model);
        personalActivityAdapter.notifyDataSetChanged();

        String dir = "--null--";
        // The numbers match ItemTouchHelper's direction constants: UP 1, DOWN 2, LEFT 4, RIGHT 8.
        // The name is only logged.
        if (direction == 4) {
          dir = "--LEFT--";
        } else if (direction == 8) {
          dir = "--RIGHT--";
        } else if (direction == 1) {
          dir = "--UP--";

        } else if (direction == 2) {

          dir = "--DOWN--";
        }
        Logger.debug("-------dir----" + dir);
      }
    });

    // Builds one PersonalActivityHolder per view type; its event callback only logs the position.
    calendarActivityAdapter = new BaseRVAdapter() {
      @Override
      public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PersonalActivityHolder view = new PersonalActivityHolder(context);
        view.setOnEventCallback(new EventCallback() {
          @Override
          public void onEvent(int position, Object... args) {
            Logger.debug("-position----" + position);
          }
        });
        return new CommonHolder(view);
      }
    };
    // The card list is laid out by ActivityCardLayoutManager and bound to personalActivityAdapter.
    ActivityCardLayoutManager layoutManager = new ActivityCardLayoutManager();
    binding.personalActivity.setLayoutManager(layoutManager);

    binding.personalActivity.setAdapter(personalActivityAdapter);

  }

  /**
   * 获取标签的颜色值
   * 
   * @param position 位置索引
   */
  public String getTagColor(int position) {
    // The modulo wraps any index into the array; for example position 13 gives 13 % 11 = 2, the
    // third color. A negative position would give a negative index and throw.
    int rest = position % tagColors.length;
    return tagColors[rest];
  }

  /**
   * Current page of the home request; only refreshData, loadMore and getActivityHomeFail change
   * it.
   */
  int page = 1;

  @Override
  public void getCityActivityHomeFail(String error) {
    ToastUtil.show(context, error);
  }

  @Override
  public void getActivityHomeFail(String error) {
    // Rolls back the increment done by loadMore so the next load-more asks for the same page
    // again; page 1 is never lowered.
    if (page > 1) {
      page--;
    }
    finishRefreshing(false);
    ToastUtil.show(context, error);
  }

  /**
   * Id of the banner activity whose praise request is in flight, or -1 when none.
   * showRecommendBanner resets it to -1 once the item is found.
   */
  int pendingPraiseId = -1;

  String cityName = "";
  String cityId = "";
  /**
   * useLocation decides whether lng and lat are sent. buildSameCityParams overwrites it, and a
   * city change sets it.
   */
  boolean useLocation = true;

  /**
   * Builds page-sized home requests of 20 items. Coordinates are added only when useLocation is on
   * and the app has a non-empty value for each one, while city_id is always sent, even if empty.
   */
  private Map<String, String> buildHomeParams(int page) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("token", UserUtil.getToken(context));
    if (useLocation) {
      if (!TextUtils.isEmpty(app.getLongitude())) {
        params.put("lng", app.getLongitude());
      }
      if (!TextUtils.isEmpty(app.getLatitude())) {
        params.put("lat", app.getLatitude());
      }
    }
    params.put("city_id", cityId);
    params.put("page", page + "");
    params.put("pageSize", "20");
    return params;
  }

  /**
   * Same-city requests use a page size of 100. city_id and time are left out when empty, and the
   * location flag passed in is stored in useLocation as a side effect.
   */
  private Map<String, String> buildSameCityParams(String cityID, String useDay, int page,
                                                  boolean location) {
    useLocation = location;
    Map<String, String> params = new HashMap<String, String>();
    params.put("token", UserUtil.getToken(context));
    if (useLocation) {
      if (!TextUtils.isEmpty(app.getLongitude())) {
        params.put("lng", app.getLongitude());
      }
      if (!TextUtils.isEmpty(app.getLatitude())) {
        params.put("lat", app.getLatitude());
      }
    }
    if (!TextUtils.isEmpty(cityID)) {
      params.put("city_id", cityID);
    }
    if (!TextUtils.isEmpty(useDay)) {
      params.put("time", useDay);
    }
    params.put("page", page + "");
    params.put("pageSize", "100");
    return params;
  }

  /**
   * 初始化分类大图标
   */

  private void initEventsTypeAdapter() {
    // 事件类型
    eventsTypeAdapter = new ActivityEventsTypeAdapter(null, new ActivityEventsTypeAdapter.OnEventsTypeClickListener() {

      @Override
      public void onItemClick(ActivityEventsTypeModel type, int position) {

        // The "more" tile is recognized either by its title or by id 99999 and opens the category
        // picker; every other tile opens the filter screen for its id.
        if (TextUtils.equals(type.title, "更多") || type.id == 99999) { // 更多
          if (homeModel != null && homeModel.scene != null && !homeModel.scene.isEmpty()
                  && homeModel.scene.size() > 0) {
            EventsTypeActivity.start(CarPlayHome1116Fragment.this, (ArrayList) homeModel.scene, true,
                    REQUEST_EVENTS_TYPE);
          } else {
            EventsTypeActivity.start(CarPlayHome1116Fragment.this, true, REQUEST_EVENTS_TYPE);
          }
        } else {
          ActivityFilterActivity.startWithIdAndCalendar(CarPlayHome1116Fragment.this.context, type.id, false);
        }
      }
    }, true);
    // The category grid starts with no items; getActivityHomeSuccess fills it from data.scene.
    binding.menus.setAdapter(eventsTypeAdapter);

  }

  /**
   * 初始化日历
   */
  private void initCalendar() {

    calendar = Calendar.getInstance();
    TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
    calendar.setTimeZone(timeZone);
    calendarDays = new ArrayList<>();
    calendarDays.clear();
    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this gives a 0 to 6 index into weekDayNames.
    int dayCurrentIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
    int length = weekDayNames.length;

    List<ActivityHomeCalenderPolo> pastPolo = new ArrayList<>();

    for (int i = 0; i < length; i++) {
      ActivityHomeCalenderPolo polo = new ActivityHomeCalenderPolo();
      polo.id = i;
      // Today is labelled with "今" in place of its weekday name.
      polo.day = dayCurrentIndex == i ? "今" : weekDayNames[i];
      // The day after today is selected. When today is Saturday (index 6), the check wraps to
      // Sunday (index 0) just below.
      polo.isSelected = dayCurrentIndex + 1 == i;
      if (dayCurrentIndex + 1 == length && i == 0) {
        polo.isSelected = true;
      }
      polo.color = polo.isSelected ? R.color.white : R.color.tv_c0c0c0;

      if (polo.isSelected) {
        selectedDay = polo;
      }
      // Days earlier in the week than today are put after the rest, so the list starts at today.
      // For a Wednesday (index 3) the order is ids 3,4,5,6,0,1,2 and the selected Thursday sits at
      // position 1.
      if (dayCurrentIndex > i) {
        pastPolo.add(polo);
      } else {
        calendarDays.add(polo);
      }
    }
    calendarDays.addAll(pastPolo);
    // Each position receives a date that is its distance from today, because formatDayOffset
    // advances the shared calendar one day per call after the first. Positions 0, 1 and 2 get
    // today, tomorrow and the day after.
    for (int i = 0, len = calendarDays.size(); i < len; i++) {
      calendarDays.get(i).useDay = formatDayOffset(i);
    }
    // 同城活动
    homePresenter.getTheSameCityActivity(buildSameCityParams(cityId,
            (selectedDay != null ? selectedDay.useDay : ""), 1, useLocation));

    calendarAdapter =
      new ActivityHomeCalenderAdapter(bindingHelper, new ActivityHomeCalenderAdapter.OnCalenderDayClickListener() {
        @Override
        public void onItemClick(ActivityHomeCalenderPolo model, int position) {
          // A tap moves the highlight and clears the current list before the new day's request, so
          // old results are not shown under the new date. selectedDay is not updated here.
          calendarAdapter.selectItem(position);
          cityActivityAdapter.replaceItems(new ArrayList<ActivityModel>());
          homePresenter.getTheSameCityActivity(buildSameCityParams(cityId, model.useDay, 1, useLocation));
        }
      });
    binding.homeCalender.setAdapter(calendarAdapter);
    calendarAdapter.setItems(calendarDays);
  }

  /**
   * 日历前进一天（offset 为 0 时不变）并格式化
   * 
   * @param offset 日期偏移
   */
  private String formatDayOffset(int offset) {
    // offset 0 leaves the calendar on today, and any other offset moves it exactly one day. The
    // date comes out right only when calls run in order 0, 1, 2 and so on, as the loop in
    // initCalendar does.
    int step = offset != 0 ? 1 : offset;
    // Setting DAY_OF_YEAR past the year's last day rolls into the next year, because Calendar is
    // lenient by default.
    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + step);
    return DateUtil.formatDate(calendar.getTime());
  }

  public void showTags(FlowLayout layout, List<ActivityHomeModel.TagBean> tags) {
    // A null or empty tag list hides the layout; otherwise the old tag views are removed and one
    // view per tag is rebuilt.
    if (tags != null && tags.size() != 0) {
      layout.setVisibility(View.VISIBLE);
      layout.removeAllViews();
      layout.setHorizontalSpacing(8);
      layout.setVerticalSpacing(8);
      for (int i = 0; i < tags.size(); i++) {
        final ActivityHomeModel.TagBean tag = tags.get(i);
        View view = LayoutInflater.from(context).inflate(R.layout.carfriend_circletag, null, false);
        CustomTextView tagContent = (CustomTextView) view.findViewById(R.id.carfriend_circle_tagcontentTv);
        ImageView tagBg = (ImageView) view.findViewById(R.id.carfriend_circle_bgIv);
        tagContent.setText("#" + tag.tag_name);
        // Color.parseColor throws IllegalArgumentException when a tag's color string is not a
        // color it can parse.
        tagContent.setSolidColor(Color.parseColor(tag.color));
        tagBg.setColorFilter(Color.parseColor(tag.color));
        tagContent.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Tapping a tag opens the filter screen with the tag converted to a CommonModel.
            ActivityFilterActivity.startWithTag(CarPlayHome1116Fragment.this.context, toCommonModel(tag));
          }
        });
        layout.addView(view);
      }
    } else {
      layout.setVisibility(View.GONE);
    }
  }

  private CommonModel toCommonModel(ActivityHomeModel.TagBean tag) {
    CommonModel model = new CommonModel();
    model.id = tag.tag_id;
    model.type = tag.type;
    model.name = tag.tag_name;
    // The tag name fills both name and title, so screens that read either field get the same text.
    model.title = tag.tag_name;
    return model;
  }

  private void initCityActivityList() {
    // Width of one of two side-by-side cards: the screen width minus 80dp, halved. At 1080px and
    // density 3, that is (1080 - 240) / 2 = 420px.
    int width = (screenWidth - DensityUtil2.dp2px(context, 30 * 2 + 20)) / 2;
    cityActivityAdapter =
      new EventHomeCityActivityAdapter(bindingHelper, resources, width, new EventHomeActivityAdapter.OnActivityClickListener() {
        @Override
        public void onActivityClick(ActivityModel activityModel, int position) {

          // Car-show activities are matched by the scene text or scene_id 1 and open the exhibit
          // page with source_id; every other activity opens its detail page with its own id.
          if (TextUtils.equals(activityModel.scene, "车展")
                  || activityModel.scene_id == 1) {
            ExhibitDetailActivity.start(context,
                    activityModel.source_id);
          } else {
            SelfDriveDetailActivity.startWithId(context, activityModel.id);
          }
        }
      });
    binding.homeSameCity.setAdapter(cityActivityAdapter);
    int space = DensityUtil2.dp2px(context, 10);
    // Adds a 10dp white divider between items, inset 15dp on each side, with no line before the
    // first or after the last item.
    binding.homeSameCity.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).color("#ffffff")
                                             .thickness(space).paddingStart(DensityUtil2.dp2px(context, 15))
                                             .paddingEnd(DensityUtil2.dp2px(context, 15)).firstLineVisible(false)
                                             .lastLineVisible(false).create());

  }

  private void initFilterList() {
    filterAdapter = new BaseRVAdapter() {
      @Override
      public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActivityFilterItemView view = new ActivityFilterItemView(parent.getContext());
        return new CommonHolder(view);
      }
    };
    filterAdapter.setEventCallback(new BaseRVAdapter.EventCallback() {
      @Override
      public void onEvent(int action, Object... args) {
        // The item view sends the ActivityModel in args[0] and its Integer position in args[1].
        ActivityModel v = (ActivityModel) args[0];
        // checkLogin gates the action; after it, exhibitions are favorited and other activities
        // praised through operateHelper, which onAttach creates.
        if (UserUtil.checkLogin(context)) {
          if (v.isExhibition()) {
            operateHelper.favoriteRecycler(v, filterAdapter.getList(), (Integer) args[1], filterAdapter);
          } else {
            operateHelper.praiseRecycler(v, filterAdapter.getList(), (Integer) args[1], filterAdapter);
          }
          // is_digg is read after the helper call; when it is 0, prepareViewHelper runs.
          if (v.is_digg == 0) {
            prepareViewHelper();
          }
        }
      }
    });
    binding.homeRecommend.setAdapter(filterAdapter);
  }

  private void updateCalendar(ActivityHomeModel data) {
    List<ActivityHomeModel.ActivityCalendarBean> calendars = data.activity_calendar;
  }

  private void showRecommendBanner(final ActivityHomeModel data, int pendingPraiseId) {
    // Hides the whole banner section when there is no data or no recommended activity.
    if (data == null || data.recommend_activity == null || data.recommend_activity.isEmpty()
            || data.recommend_activity.size() <= 0) {
      binding.recommendBannerContainer.setVisibility(View.GONE);
      return;
    }

    int position = 0;

    // When a praise result comes back, the matching activity's is_digg is flipped locally instead
    // of reloading. position ends at that item's index, or at the list size if no id matches.
    if (pendingPraiseId != -1 && pendingPraiseId > 0) {
      for (ActivityModel activityModel : data.recommend_activity) {
        if (activityModel.id == pendingPraiseId) {
          this.pendingPraiseId = -1;

          if (activityModel.is_digg == 1) {
            activityModel.is_digg = 0;
          } else {
            activityModel.is_digg = 1;
          }
          break;
        }
        ++position;
      }
    }

    // Style 5 and gravity 7 are passed to the banner as they stand. The item listener sends a
    // praise request, and the page listener opens detail screens.
    binding.homeBanner.setBannerStyle(5).setIndicatorGravity(7).setImages(data.recommend_activity)
            .setImageLoader(new ActivityHomeBannerViewLoader(new ActivityHomeBannerViewLoader.ActivityClickListener() {
              @Override
              public void onItemClick(ActivityModel model) {
                if (UserUtil.isLogin(context)) {// 已经登录
                  binding.homeBanner.stopAutoPlay();
                  // Recorded so that handleLikeResult can find this item again and flip its like
                  // flag; auto-play is stopped so the banner stays on it while the request runs.
                  CarPlayHome1116Fragment.this.pendingPraiseId = model.id;
                  commentListPresenter.executePraise(model.id + "", "thread", UserUtil.getToken(context),
                                                     -1, -1);
                } else {
                  Intent loginIntent = new Intent(context, LoginActivity.class);
                  startActivity(loginIntent);
                }
              }
            })).setOnBannerListener(new BannerClickListener() {
      @Override
      public void OnBannerClick(int position) {
        Logger.debug("-----------position---------" + position);
        // The banner reports pages starting at 1, so position - 1 is the list index; for example
        // page 3 opens recommend_activity index 2.
        if (position - 1 < data.recommend_activity.size()) {
          if (data.recommend_activity.get(position - 1).isExhibition()) {
            ExhibitDetailActivity.start(CarPlayHome1116Fragment.this.context,
              data.recommend_activity.get(position - 1).source_id);
          } else {
            SelfDriveDetailActivity.startWithId(CarPlayHome1116Fragment.this.context,
              data.recommend_activity.get(position - 1).id);
          }
        }
      }
    }).start();

    Logger.debug("-----------K---------" + position);

    binding.homeBanner.stopAutoPlay();
    // Banner pages are one-based, so index 2 shows page 3. When no id matched and position equals
    // the size, position + 1 is out of range and page position is shown. This reads homeModel,
    // which getActivityHomeSuccess set to data on page 1.
    if (position + 1 <= homeModel.recommend_activity.size()) {
      binding.homeBanner.setCurrentItem(position + 1);
    } else {
      binding.homeBanner.setCurrentItem(position);
    }
    binding.recommendBannerContainer.setVisibility(View.VISIBLE);
    // Auto-play, stopped just above so the current item stays in view, is restarted by this task
    // after a delay of 2 units from RxTasks.
    RxTasks.runTaskDelayed(new Task<Object>() {
      @Override
      public void execute() {
        binding.homeBanner.startAutoPlay();
      }
    }, 2);
  }

  public void handleLikeResult(LikeBean bean) {
    // isPraise 1 means the praise succeeded; the thank-you toast and prepareViewHelper run only
    // then.
    if (bean.isPraise == 1) {
      prepareViewHelper();
      ToastUtil.show(context, "谢谢您的支持");
    }
    // The banner is always redrawn with the pending id, which flips that item's flag. A
    // NumberFormatException during the redraw falls back to reloading page 1.
    try {
      showRecommendBanner(this.homeModel, pendingPraiseId);
    } catch (NumberFormatException e) {
      refreshData();
    }
  }

  /**
   * Tags returned by the tag picker; onClick clears it before each launch.
   */
  ArrayList<CommonModel> selectedTags = new ArrayList<CommonModel>();

  @Override
  public void setLoadingIndicator(boolean active) {
    setLoading(active);
  }

  @Override
  public void showLoadingTasksError() {
    setLoading(false);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // operateHelper is created here so it exists before the recommend list's event callback uses
    // it, and onDetach releases its presenters.
    operateHelper = new ActivityOperateHelper(getActivity());
    operateHelper.attachPresenters();
  }

  @Override
  public void onDetach() {
    operateHelper.detachPresenters();
    super.onDetach();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK results are handled; cancelled screens leave every field unchanged.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case REQUEST_EVENTS_TYPE:
          ActivityEventsTypeModel type =
            (ActivityEventsTypeModel) data.getSerializableExtra("id");
          if (type != null) {
            ActivityFilterActivity.startWithId(context, type.id);
          }
          break;
        case REQUEST_SET_TAG:
          selectedTags.clear();
          ArrayList<CommonModel> list =
            (ArrayList<CommonModel>) data.getSerializableExtra("data");
          // Replaces the stored tags with the picker's list and opens the filter screen with that
          // same list.
          selectedTags.addAll(list);
          ActivityFilterActivity.startWithTags(CarPlayHome1116Fragment.this.context, list);
          break;
        case REQUEST_SELECT_CITY:
          // The city picker returns the name under "data" and the city id under "data3".
          cityName = data.getStringExtra("data");
          cityId = data.getStringExtra("data3");
          Logger.debug("----mCityID----" + cityId);

          binding.topCity.setText(cityName);

          // Location coordinates are sent only when the chosen city is the one the app located;
          // any other city, or an empty id, turns them off. This must run before refreshData,
          // which reads useLocation.
          if (!TextUtils.isEmpty(cityId) && TextUtils.equals(cityId, app.locationCityId + "")) {
            useLocation = true;
          } else {
            useLocation = false;
          }

          homePresenter.setRefresh(true);
          refreshData();

          // Moves the highlight back to position 1, the day selectedDay points to after
          // initCalendar, so the highlight matches the date in the request below.
          if (calendarAdapter != null && calendarAdapter.getItems2() != null && !calendarAdapter.getItems2().isEmpty() && calendarAdapter.getItems2().size() > 0) {
            int size = calendarAdapter.getItems2().size();

            for (int i = 0; i < size; i++) {
              if (i == 1) {
                calendarAdapter.getItems2().get(1).isSelected = true;
              } else {
                calendarAdapter.getItems2().get(i).isSelected = false;
              }
            }

            calendarAdapter.notifyDataSetChanged();

          }

          // Reloads the same-city list for the new city and the original selected day, then
          // reloads the city ad banner.
          homePresenter.getTheSameCityActivity(buildSameCityParams(cityId,
                  (selectedDay != null ? selectedDay.useDay : ""), 1, useLocation));
          adBannerLoader.loadForCity(cityId, binding.homeBannerContainer, "", "CAR_CYCLE_INDEX",
                  getActivity(), 750, 350);
          break;
      }
    }
  }

}
