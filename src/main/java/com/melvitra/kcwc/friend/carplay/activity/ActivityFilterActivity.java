/*
 * Shows a paged list of events, one page per event type, filtered by city, an optional calendar
 * day and a set of tags. Startup reads the intent extras first. Then setUpViews wires the
 * presenters, tab row and tag row, and initData creates the single ActivityListPresenter.Builder
 * that holds every filter value. When the type presenter returns the types, one
 * ActivityFilterFragment per type goes into the pager, and the builder is exposed through
 * getBuilder for the fragment's BuilderProvider interface. Each later filter change (a day tap, a
 * calendar toggle, a city pick or a tag edit) changes that one builder and then calls
 * broadcastFilterChange, which pushes it over RxBus.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.paulz.calendar.OnCalendarClickListener;
import com.paulz.calendar.month.MonthCalendarView;
import com.paulz.calendar.schedule.ScheduleLayout;
import com.paulz.calendar.week.WeekCalendarView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.friend.carplay.activity.model.TagParamsModel;
import com.melvitra.kcwc.friend.carplay.selfdrive.EventsTypeActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SetActivityTagActivity;
import com.melvitra.kcwc.mvp.model.ActivityEventsTypeModel;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.presenter.ActivityEventsTypePresenter;
import com.melvitra.kcwc.mvp.presenter.ActivityListPresenter;
import com.melvitra.kcwc.mvp.presenter.BannerNewPresenter;
import com.melvitra.kcwc.mvp.view.ActivityTypeView;
import com.melvitra.kcwc.mvp.view.BannerNewPresenterView;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.NoPreloadViewPager;
import com.melvitra.kcwc.view.ScheduleNoPreloadPagerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * ActivityFilterActivity 活动列表+过滤
 */
public class ActivityFilterActivity extends BaseActivity implements ActivityFilterFragment.BuilderProvider, BannerNewPresenterView {

    @BindView(R.id.btn_close_calendar)
    ImageView btnCloseCalendar;
    @BindView(R.id.layout_calendar_header)
    View layoutCalendarHeader;
    @BindView(R.id.week_bar)
    View weekBar;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.btn_calendar)
    ImageView btnCalendar;
    @BindView(R.id.btn_filter)
    ImageView btnFilter;
    @BindView(R.id.over_layout)
    ScheduleNoPreloadPagerView overLayout;
    @BindView(R.id.rlMonthCalendar)
    RelativeLayout rlMonthCalendar;
    @BindView(R.id.layout_search_bar)
    TextView layoutSearchBar;
    @BindView(R.id.mcvCalendar)
    MonthCalendarView mcvCalendar;
    @BindView(R.id.wcvCalendar)
    WeekCalendarView wcvCalendar;
    @BindView(R.id.slSchedule)// 月历控件
            ScheduleLayout slSchedule;
    @BindView(R.id.tab_bar)
    RecyclerView tabBar;
    @BindView(R.id.layout_calendar)
    View layoutCalendar;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    @BindDimen(R.dimen.dp10)
    int spacing10;
    @BindDimen(R.dimen.dp15)
    int spacing15;
    @BindView(R.id.over_layout_wraper)
    RelativeLayout overLayoutWraper;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * The three request codes are distinct, so onActivityResult can tell the events-type picker,
     * city picker and tag selector results apart.
     */
    public static final int REQUEST_CODE_EVENTS_TYPE = 0x0000000b;
    public static final int REQUEST_CODE_CITY = 0x0000000c;
    public static final int REQUEST_CODE_TAGS = 0x0000000d;

    /**
     * Decides whether a calendar day is part of the filter. It defaults to true when the intent
     * has no "key_is_calendar_open" extra, and while it is false the builder's time is null.
     */
    boolean calendarOpen = true;

    /**
     * Holds a day-start string from DateTimeUtils. It is kept while the calendar is collapsed, so
     * expanding again restores the same day.
     */
    String selectedDate;//日历选中的日期

    /**
     * Falls back to the app-wide city id from KPlayCarApp when the intent carries no
     * "key_city_id".
     */
    int cityId;
    String cityName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so tags, date, calendar flag and city are
        // already set for any setup the base class runs from there.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_filter);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // startWithTag and startWithTags add this extra only when they have a tag to pass; without
        // it, tags keeps the empty list created with the field.
        if (intent.hasExtra("key_tags")) {
            tags = (ArrayList<CommonModel>) intent.getSerializableExtra("key_tags");
        }
        selectedDate = intent.getStringExtra("key_date");
        calendarOpen = getIntent().getBooleanExtra("key_is_calendar_open", true);
        cityId = intent.getIntExtra("key_city_id", KPlayCarApp.getInstance().cityId);
        cityName = intent.getStringExtra("key_city_name");

        // A missing or empty name is replaced by the app's current city name, so the city label is
        // never left blank by the intent.
        if (TextUtils.isEmpty(cityName)) {
            cityName = KPlayCarApp.getInstance().cityName;
        }
    }

    private void initData() {
        // The builder must exist before buildTagParams runs and before the calendar listener, set
        // later in setUpViews, writes the time into it.
        listBuilder = new ActivityListPresenter.Builder(null);
        buildTagParams();
        refreshTagAdapter();
        // With no "key_date" extra, the date filter starts at the beginning of today.
        if (TextUtils.isEmpty(selectedDate)) {
            selectedDate = DateTimeUtils.todayStart();
        }
        // The header starts with the current month, whatever selectedDate is; onMonthChange
        // replaces it as the user pages through months.
        showMonthTitle(Calendar.getInstance(Locale.CHINA).get(Calendar.MONTH));
        listBuilder.setCity_id(cityId + "");
        tvCity.setText(cityName);
        // The time filter is applied only while the calendar is open. When it is closed, the
        // header and week bar are hidden and the time is null instead. Nothing is broadcast here
        // because no fragment exists yet.
        if (calendarOpen) {
            listBuilder.setTime(selectedDate);
        } else {
            hideCalendarHeaderIfClosed();
        }
    }


    private void initTagsView() {
        // A horizontal grid with one span gives a single, horizontally scrolling row of tag chips.
        rvTags.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        rvTags.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With three tags, position 0 gets spacing15 on the left, position 1 gets
                // spacing10 on the left, and position 2 gets spacing10 left and spacing15 right. A
                // single tag gets only the left spacing15, because the position 0 branch is
                // checked first.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {

                    outRect.left = spacing15;
                } else {
                    if (pos == parent.getAdapter().getItemCount() - 1) {
                        outRect.left = spacing10;
                        outRect.right = spacing15;
                    } else {
                        outRect.left = spacing10;
                    }
                }
            }
        });
        rvTags.setAdapter(tagAdapter);
    }

    /**
     * Rebinds the chip row to the current tags list; it is used at startup and after the tag
     * selector returns.
     */
    private void refreshTagAdapter() {
        tagAdapter.setList(tags);
        tagAdapter.notifyDataSetChanged();
    }

    private void showMonthTitle(int month) {
        tvDate.setText(com.paulz.calendar.CalendarUtils.getMonthName(month) + "活动");
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void setUpViews() {
        // The type presenter reports to eventsTypeView, and the banner presenter reports to this
        // activity's showBannerView; both are detached in onDestroy.
        eventsTypePresenter = new ActivityEventsTypePresenter();
        eventsTypePresenter.attachView(eventsTypeView);
        bannerPresenter = new BannerNewPresenter();
        bannerPresenter.attachView(this);
        tabBar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabBar.setAdapter(tabAdapter);
        overLayout.setOnPageChangeListener(new NoPreloadViewPager.PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Swiping the pager updates the selected type and redraws the tabs so the
                // highlighted icon follows the page, then scrolls the tab row to keep that tab in
                // view.
                selectedEventsType = (ActivityEventsTypeModel) tabAdapter.getItem(position);
                tabAdapter.notifyDataSetChanged();
                tabBar.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollTabTo(position);
                    }
                });

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // initData runs after the tab and tag views are wired and before the calendar listener
        // below, whose callbacks write into the builder that initData creates.
        initTagsView();
        initData();

        slSchedule.setOnScheduleChangeListener(new OnCalendarClickListener() {
            @Override
            public void onClickDate(int year, int month, int day) {
                // Tapping a day replaces the time filter and broadcasts it at once, while the
                // calendar is open.
                selectedDate = DateTimeUtils.formatDayStart(year, month, day);
                listBuilder.setTime(selectedDate);
                broadcastFilterChange();
            }

            @Override
            public void onPageChange(int year, int month, int day) {

            }

            @Override
            public void onMonthChange(int year, int month, int day) {

                showMonthTitle(month);
            }
        });
        // The pager only gets its adapter in getSceneSuccess, after this request reports back.
        eventsTypePresenter.getScenesInFilter();
        // The first banner title becomes the search bar text through showBannerView.
        bannerPresenter.getBanner("CAR_DRIVE_AND_GO_SEARCH ");
    }

    @Override
    protected void titleBarCallback(ImageButton leftImg, FunctionView rightTxt, TextView title) {

    }


    /**
     * The Runnable runs on the UI thread after work already queued, such as the relayout requested
     * by notifyDataSetChanged, so it scrolls against the updated list.
     */
    private void scrollTabTo(final int position) {
        tabBar.post(new Runnable() {
            @Override
            public void run() {
                tabBar.smoothScrollToPosition(position);
            }
        });
    }

    /**
     * Looks up the selected type's index by id when the Runnable runs. If no tab matches, it
     * scrolls to position 0.
     */
    private void scrollTabToSelected() {
        tabBar.post(new Runnable() {
            @Override
            public void run() {
                int position = 0;
                for (int i = 0; i < tabAdapter.getItemCount(); i++) {
                    if (((ActivityEventsTypeModel) tabAdapter.getItem(i)).id == selectedEventsType.id) {
                        position = i;
                        break;
                    }
                }
                tabBar.smoothScrollToPosition(position);
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_city, R.id.btn_calendar, R.id.btn_close_calendar, R.id.layout_search_bar, R.id.tab_more, R.id.btn_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_city:
                pickCity();
                break;
            case R.id.btn_calendar:
                // The calendar button toggles the calendar, while the close button can only
                // collapse it.
                if (calendarOpen) {
                    collapseCalendar();
                } else {
                    expandCalendar();
                }

                break;
            case R.id.btn_close_calendar:
                collapseCalendar();
                break;
            case R.id.layout_search_bar:

                openSearch();
                break;
            case R.id.tab_more:
                openEventsTypeList();
                break;
            case R.id.btn_filter:
                openTagSelector();
                break;
        }
    }

    private void openEventsTypeList() {
        EventsTypeActivity.start(this, true, REQUEST_CODE_EVENTS_TYPE);
    }

    private void pickCity() {
        Intent foundCity = new Intent(mContext, SelectCityActivity.class);
        startActivityForResult(foundCity, REQUEST_CODE_CITY);
    }

    /**
     * The search bar text is the banner title set in showBannerView. A non-empty text is passed on
     * as the starting keyword; otherwise the search screen opens without data.
     */
    private void openSearch() {
        String keyword = layoutSearchBar.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            EventHomeSearchActivity.startActivity(this);
        } else {
            EventHomeSearchActivity.startActivityWithData(this, keyword);
        }
    }

    private void openTagSelector() {
        SetActivityTagActivity.launchFromActivity(this, tags, REQUEST_CODE_TAGS, true);
    }

    /**
     * The guard avoids a repeated broadcast when the calendar is already open. Expanding restores
     * the kept selectedDate as the time filter.
     */
    private void expandCalendar() {
        if (calendarOpen) {
            return;
        }
        layoutCalendarHeader.setVisibility(View.VISIBLE);
        weekBar.setVisibility(View.VISIBLE);
        slSchedule.setCalendarEnable(true);
        calendarOpen = true;
        listBuilder.setTime(selectedDate);
        broadcastFilterChange();
    }

    /**
     * This is the startup form of collapsing: it makes the same view and builder changes but
     * neither flips the flag nor broadcasts. It is called from initData only when the flag is
     * already false.
     */
    private void hideCalendarHeaderIfClosed() {
        if (!calendarOpen) {
            layoutCalendarHeader.setVisibility(View.GONE);
            weekBar.setVisibility(View.GONE);
            slSchedule.setCalendarEnable(false);
            listBuilder.setTime(null);
        }
    }

    /**
     * Collapsing drops the time filter entirely but leaves selectedDate alone; the guard stops a
     * second broadcast.
     */
    private void collapseCalendar() {
        if (!calendarOpen) {
            return;
        }
        layoutCalendarHeader.setVisibility(View.GONE);
        weekBar.setVisibility(View.GONE);
        slSchedule.setCalendarEnable(false);
        calendarOpen = false;
        listBuilder.setTime(null);
        broadcastFilterChange();
    }

    ActivityEventsTypeModel selectedEventsType;

    /**
     * The tab row of event types. Selection lives in selectedEventsType and is compared by id, not
     * by position.
     */
    BaseRVAdapter tabAdapter = new BaseRVAdapter() {
        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommonHolder(LayoutInflater.from(ActivityFilterActivity.this.mContext).inflate(R.layout.item_activity_filter_tab, parent, false));
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, final int position) {
            TextView title = (TextView) holder.itemView.findViewById(R.id.item_tab);
            ImageView icon = (ImageView) holder.itemView.findViewById(R.id.iv_icon);
            final ActivityEventsTypeModel eventsType = (ActivityEventsTypeModel) getItem(position);
            title.setText(eventsType.title);
            if (selectedEventsType != null && eventsType.id == selectedEventsType.id) {
                // Type id 0 uses bundled recommend drawables instead of server logos. A selected
                // tab loads select_logo as a fit-center bitmap, falling back to recommend2 on
                // error. An unselected tab loads logo with recommend1 as its placeholder.
                if (eventsType.id == 0) {

                    Glide.with(ActivityFilterActivity.this.mContext).load(Integer.valueOf(R.drawable.icon_activity_tab_recommend2)).asBitmap().fitCenter().dontAnimate().into(icon);
                } else {
                    Glide.with(ActivityFilterActivity.this.mContext).load(ImageUrlUtil.buildImageUrl(eventsType.select_logo)).asBitmap().fitCenter().dontAnimate().error(R.drawable.icon_activity_tab_recommend2).into(icon);

                }
                title.setSelected(true);

            } else {
                if (eventsType.id == 0) {

                    Glide.with(ActivityFilterActivity.this.mContext).load(Integer.valueOf(R.drawable.icon_activity_tab_recommend1)).crossFade().centerCrop().into(icon);
                } else {
                    Glide.with(ActivityFilterActivity.this.mContext).load(ImageUrlUtil.buildImageUrl(eventsType.logo)).crossFade().centerCrop().placeholder(R.drawable.icon_activity_tab_recommend1).into(icon);
                }
                title.setSelected(false);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tab tap updates the selection, redraws so the highlight moves, and
                    // switches the pager to the same position. Tab index equals page index because
                    // getSceneSuccess builds one fragment per type in list order.
                    selectedEventsType = eventsType;
                    notifyDataSetChanged();
                    overLayout.setCurrentItem(position);
                    scrollTabTo(position);
                }
            });
        }
    };

    private ArrayList<ActivityFilterFragment> fragments = new ArrayList<>();
    ArrayList<CommonModel> tags = new ArrayList<>();
    /**
     * The chip row of selected tags. Tapping a chip's img view removes that tag and re-filters.
     */
    private BaseRVAdapter tagAdapter = new BaseRVAdapter() {
        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommonHolder(LayoutInflater.from(ActivityFilterActivity.this.mContext).inflate(R.layout.text_tag_item6, parent, false));
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, final int position) {
            CommonModel commonModel = (CommonModel) getItem(position);
            TextView tagName = (TextView) holder.itemView.findViewById(R.id.name);
            tagName.setText(commonModel.name);
            holder.itemView.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tags.remove(position);
                    notifyDataSetChanged();
                    // The tag JSON is rebuilt before broadcasting so listeners see the reduced
                    // set; removing the last tag sets the builder's tags to null.
                    buildTagParams();
                    broadcastFilterChange();
                }
            });

        }
    };
    ActivityEventsTypePresenter eventsTypePresenter;

    ActivityTypeView eventsTypeView = new ActivityTypeView() {

        @Override
        public void getSceneSuccess(List<ActivityEventsTypeModel> eventsTypes) {
            tabAdapter.setList(eventsTypes);
            tabAdapter.notifyDataSetChanged();
            // This is the "id" extra written by startWithId and startWithIdAndCalendar. The
            // default of -1 matches no type unless one has that id, so the first page is shown.
            // The loop has no break, so if several types share the id, the last one wins.
            int id = ActivityFilterActivity.this.getIntent().getIntExtra("id", -1);
            int index = 0;
            selectedEventsType = eventsTypes.get(0);
            int i = 0;
            for (ActivityEventsTypeModel eventsType : eventsTypes) {
                if (eventsType.id == id) {
                    index = i;
                }
                i++;
            }
            // One fragment per type, in the same order as the tabs. Both logos are preloaded with
            // the app context, so switching the highlight does not wait on loading.
            for (ActivityEventsTypeModel activityEventsTypeModel : eventsTypes) {
                fragments.add(ActivityFilterFragment.newInstance(activityEventsTypeModel.id));
                Glide.with(KPlayCarApp.getInstance()).load(ImageUrlUtil.buildImageUrl(activityEventsTypeModel.logo)).preload();
                Glide.with(KPlayCarApp.getInstance()).load(ImageUrlUtil.buildImageUrl(activityEventsTypeModel.select_logo)).preload();
            }

            overLayout.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
            overLayout.setCurrentItem(index);


        }

        @Override
        public void getSceneFail(int code, String msg) {
            // Without types the screen cannot build its pages, so a failure shows the message and
            // closes the activity.
            ToastUtil.show(getContext(), msg);
            finish();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // The type request's loading state drives the base activity's indicator, and an error
            // only hides it.
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            showLoadingIndicator(false);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private SimpleTarget<File> fileTarget = new SimpleTarget<File>() {


        @Override
        public void onResourceReady(File file, com.bumptech.glide.request.animation.GlideAnimation<? super File> c) {
            setResource(file, c);
        }

        public void setResource(File resource, com.bumptech.glide.request.animation.GlideAnimation<? super File> transition) {
        }
    };

    /**
     * Applies a type chosen in the events-type picker. It finds the matching tab index by id (0 if
     * none matches), redraws the tabs, moves the pager and scrolls the tab row.
     */
    private void selectEventsType(ActivityEventsTypeModel eventsType) {
        selectedEventsType = eventsType;
        int position = 0;
        for (int i = 0; i < tabAdapter.getList().size(); i++) {
            if (((ActivityEventsTypeModel) tabAdapter.getItem(i)).id == eventsType.id) {
                position = i;
                break;
            }
        }
        tabAdapter.notifyDataSetChanged();

        overLayout.setCurrentItem(position);
        scrollTabToSelected();
    }

    /**
     * Passes the whole shared builder, keyed by ActivityFilterFragment's simple name. A subscriber
     * under that key gets all current filters at once rather than only the one that changed.
     */
    private void broadcastFilterChange() {
        RxBus.getInstance().dispatchEvent(ActivityFilterFragment.class.getSimpleName(), listBuilder);
    }

    /**
     * cityCode is the picker result's "data3" string and is stored as-is as the city id.
     */
    private void setCity(String cityName, String cityCode) {
        tvCity.setText(cityName);
        listBuilder.setCity_id(cityCode);
        broadcastFilterChange();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves every filter unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_EVENTS_TYPE) {
                selectEventsType((ActivityEventsTypeModel) data.getSerializableExtra("id"));
            } else if (requestCode == REQUEST_CODE_CITY) {
                setCity(data.getStringExtra("data"), data.getStringExtra("data3"));
            } else if (requestCode == REQUEST_CODE_TAGS) {
                // The selector returns the full new tag set, so the existing tags are replaced,
                // not merged. The adapter, the tag JSON and the broadcast are then updated in that
                // order.
                tags.clear();
                ArrayList<CommonModel> tagList = (ArrayList<CommonModel>) data.getSerializableExtra("data");
                tags.addAll(tagList);
                refreshTagAdapter();
                buildTagParams();
                broadcastFilterChange();
            }
        }
    }

    /**
     * Each launch variant fills a different subset of extras, read in readIntentExtras and
     * getSceneSuccess. Any extra left out falls back to its default: calendar open, today, the
     * app's city, the first type and no tags.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityFilterActivity.class);
        context.startActivity(intent);
    }

    public static void startWithId(Context context, int eventsTypeId) {
        Intent intent = new Intent(context, ActivityFilterActivity.class);
        intent.putExtra("id", eventsTypeId);
        context.startActivity(intent);
    }

    public static void startWithIdAndCalendar(Context context, int eventsTypeId, boolean show) {
        Intent intent = new Intent(context, ActivityFilterActivity.class);
        intent.putExtra("id", eventsTypeId);
        intent.putExtra("key_is_calendar_open", show);
        context.startActivity(intent);
    }

    public static void startWithDate(Context context, String date) {
        Intent intent = new Intent(context, ActivityFilterActivity.class);
        intent.putExtra("key_date", date);
        context.startActivity(intent);
    }

    public static void startWithCalendarOpen(Context context, boolean calendarOpen) {
        Intent intent = new Intent(context, ActivityFilterActivity.class);
        intent.putExtra("key_is_calendar_open", calendarOpen);
        context.startActivity(intent);
    }

    public static void startWithTag(Context context, CommonModel commonModel) {
        Intent intent = new Intent(context, ActivityFilterActivity.class);
        if (commonModel != null) {
            ArrayList<CommonModel> tags = new ArrayList<>();
            tags.add(commonModel);
            intent.putExtra("key_tags", tags);
        }
        context.startActivity(intent);
    }

    public static void startWithTags(Context context, ArrayList<CommonModel> tags) {
        Intent intent = new Intent(context, ActivityFilterActivity.class);
        if (!ListUtils.isListEmpty(tags)) {
            intent.putExtra("key_tags", tags);
        }
        context.startActivity(intent);
    }

    public static void startWithCity(Context context, int cityId, String cityName, boolean calendarOpen) {
        Intent intent = new Intent(context, ActivityFilterActivity.class);
        // The city extras are written only for a positive id; otherwise the screen uses the app's
        // city, though the calendar flag is always passed.
        if (cityId > 0) {
            intent.putExtra("key_city_name", cityName);
            intent.putExtra("key_city_id", cityId);
        }
        intent.putExtra("key_is_calendar_open", calendarOpen);
        context.startActivity(intent);
    }


    /**
     * The one builder shared through getBuilder and broadcastFilterChange. It is created in
     * initData, so it is null until setUpViews has run.
     */
    ActivityListPresenter.Builder listBuilder;

    @Override
    public ActivityListPresenter.Builder getBuilder() {
        return listBuilder;
    }

    /**
     * Groups the tags by type, in first-seen order, and stores the groups as JSON in the builder.
     * For example, tags (A,"x"), (B,"y"), (A,"z") give the types [A, B] and the params
     * [{names:[x,z], type:A}, {names:[y], type:B}].
     */
    public void buildTagParams() {
        if (!ListUtils.isListEmpty(tags)) {
            ArrayList<TagParamsModel> filterParams = new ArrayList<>();
            ArrayList<String> types = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                if (!types.contains(tags.get(i).type)) {
                    types.add(tags.get(i).type);
                }
            }
            for (int i = 0; i < types.size(); i++) {
                ArrayList<String> names = new ArrayList<>();
                for (int j = 0; j < tags.size(); j++) {
                    if (types.get(i).equals(tags.get(j).type)) {
                        names.add(tags.get(j).name);
                    }
                }
                TagParamsModel tagParamsModel = new TagParamsModel();
                tagParamsModel.names = names;
                tagParamsModel.type = types.get(i);
                filterParams.add(tagParamsModel);
            }
            if (filterParams.size() > 0) {
                Gson gson = new Gson();
                String tagsParam = gson.toJson(filterParams);
                listBuilder.setTags(tagsParam);
            }
        } else {
            // An empty or null tag list removes the tag filter from the builder.
            listBuilder.setTags(null);
        }
    }

    private BannerNewPresenter bannerPresenter;

    @Override
    protected void onDestroy() {
        // Detaches the two views attached in setUpViews before the base class tears the activity
        // down.
        eventsTypePresenter.detachView();
        bannerPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showBannerView(List<BannerNewModel.Data> data) {
        // An empty banner list clears the text, so openSearch then opens search without a keyword.
        if (ListUtils.isListEmpty(data)) {
            layoutSearchBar.setText("");
        } else {
            layoutSearchBar.setText(data.get(0).title);
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }
}
