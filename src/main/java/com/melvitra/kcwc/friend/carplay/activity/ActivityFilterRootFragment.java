/*
 * Hosts a filterable activity list. It pairs a horizontal row of event-type tabs with a no-preload
 * pager that holds one ActivityFilterFragment per type, and adds a schedule calendar, a city
 * label, removable filter tags and a search bar. All filter state lives in one
 * ActivityListPresenter.Builder, exposed through getBuilder. Each change (a date tap, a calendar
 * toggle, a city pick, a tag edit) mutates that builder and then broadcasts it over RxBus, keyed
 * by the ActivityFilterFragment simple class name. Tabs and pages are built only when
 * ActivityEventsTypePresenter returns the types. Other screens send selections back through
 * onActivityResult under three request codes.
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
import com.melvitra.kcwc.base.BaseFragment;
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
import com.melvitra.kcwc.view.NoPreloadViewPager;
import com.melvitra.kcwc.view.ScheduleNoPreloadPagerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Implements BuilderProvider to hand out the shared filter builder, and BannerNewPresenterView to
 * receive the banner used for the search bar text.
 */
public class ActivityFilterRootFragment extends BaseFragment implements ActivityFilterFragment.BuilderProvider ,BannerNewPresenterView{


    /**
     * Request codes for the three screens opened for a result; onActivityResult branches on these
     * values to pick the handler.
     */
    public static final int REQUEST_EVENT_TYPE = 11;

    public static final int REQUEST_CITY = 12;

    public static final int REQUEST_TAGS = 13;
    @BindView(R.id.layout_search_bar)
    TextView layoutSearchBar;
    private BannerNewPresenter bannerPresenter;
    @BindView(R.id.layout_calendar)
    View layoutCalendar;
    @BindView(R.id.layout_calendar_header)
    View layoutCalendarHeader;
    @BindView(R.id.week_bar)
    View weekBar;
    @BindView(R.id.tab_bar)
    RecyclerView tabBar;
    @BindView(R.id.over_layout)
    ScheduleNoPreloadPagerView overLayout;
    @BindView(R.id.over_layout_wraper)
    RelativeLayout overLayoutWraper;
    @BindView(R.id.slSchedule)
    ScheduleLayout slSchedule;
    @BindView(R.id.mcvCalendar)
    MonthCalendarView mcvCalendar;
    @BindView(R.id.wcvCalendar)
    WeekCalendarView wcvCalendar;
    @BindView(R.id.rlMonthCalendar)
    RelativeLayout rlMonthCalendar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_close_calendar)
    ImageView btnCloseCalendar;
    @BindView(R.id.btn_calendar)
    ImageView btnCalendar;
    @BindView(R.id.btn_filter)
    ImageView btnFilter;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    @BindDimen(R.dimen.dp10)
    int spacingSmall;
    @BindDimen(R.dimen.dp15)
    int spacingLarge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * Start-of-day date string used as the builder's time while the calendar is open; it is kept
     * while the calendar is closed so showCalendar can put it back.
     */
    String date;

    /**
     * Mirrors whether the calendar header and week bar are visible; showCalendar and hideCalendar
     * return early when already in the requested state, so this must stay in step with the views.
     */
    boolean calendarOpen = true;

    /**
     * Tab currently highlighted; the tab adapter and scrollTabToSelected compare it by id rather
     * than by reference.
     */
    ActivityEventsTypeModel selectedType;

    /**
     * One page per event type, in the order the types arrived, so pager index i and tab index i
     * refer to the same type.
     */
    private ArrayList<ActivityFilterFragment> fragments = new ArrayList<>();
    /**
     * Selected filter tags; replaced by the argument list when one is given, then edited in place
     * by chip removal and by the REQUEST_TAGS result, and serialized by buildTagParams.
     */
    ArrayList<CommonModel> tags = new ArrayList<>();

    /**
     * Each chip's close image removes its tag and then rebuilds the tag JSON and rebroadcasts the
     * builder, so the lists update as soon as a chip is closed.
     */
    private BaseRVAdapter tagAdapter = new BaseRVAdapter() {
        @Override
        public CommonHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new CommonHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.text_tag_item6, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(CommonHolder commonHolder, int position) {
            // Position copied into a final local so the anonymous click listener can use it as the
            // index to remove.
            final int p = position;
            final CommonModel item = (CommonModel) getItem(position);
            TextView textView = (TextView) commonHolder.itemView.findViewById(R.id.name);
            textView.setText(item.name);
            commonHolder.itemView.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is shrunk first so buildTagParams sees the reduced list; removing
                    // the last chip makes buildTagParams set the tags to null.
                    tags.remove(p);
                    notifyDataSetChanged();
                    buildTagParams();
                    dispatchBuilder();
                }
            });
        }
    };

    /**
     * 加载器接口
     */
    ActivityEventsTypePresenter eventsTypePresenter;
    /**
     * 搜索,筛选Fragment的通用构造器
     */
    ActivityListPresenter.Builder listBuilder;

    @Override
    public void onDetach() {
        // Both presenters are null-checked because they are assigned only in initView.
        if (null != eventsTypePresenter)
            eventsTypePresenter.detachView();
        if (null != bannerPresenter)
            bannerPresenter.detachView();

        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tags, date and calendarOpen from the arguments; initFilterData later reads these
        // fields.
        readArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_filter;

    }

    @Override
    protected void initView() {
        // Both presenters are attached here, before their requests are issued at the end of this
        // method.
        eventsTypePresenter = new ActivityEventsTypePresenter();
        eventsTypePresenter.attachView(eventsTypeView);

        bannerPresenter = new BannerNewPresenter();
        bannerPresenter.attachView(this);

        tabBar.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tabBar.setAdapter(tabAdapter);

        // Keeps the tab highlight in step with the swiped page; the page position is used directly
        // as a tab index because pages and tabs share one order.
        overLayout.setOnPageChangeListener(new NoPreloadViewPager.PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // viewpager选择时 改变tab索引
                selectedType = (ActivityEventsTypeModel) tabAdapter.getItem(position);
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


        // Gives the chip row its layout and adapter; initFilterData then fills it through
        // refreshTags.
        setupTagList();

        // Must run before the schedule listener is set and before types load, because those
        // callbacks and the child pages use listBuilder, which is created in initFilterData.
        initFilterData();

        // A date tap turns year/month/day into a start-of-day string, stores it in date and the
        // builder, then broadcasts; a month change only retitles the header.
        slSchedule.setOnScheduleChangeListener(new OnCalendarClickListener() {
            @Override
            public void onClickDate(int year, int month, int day) {
                date = DateTimeUtils.formatDayStart(year, month, day);

                listBuilder.setTime(date);
                dispatchBuilder();

            }

            @Override
            public void onPageChange(int year, int month, int day) {

            }

            @Override
            public void onMonthChange(int year, int month, int day) {
                showMonthTitle(month);
            }
        });

        // Requests the event types; tabs and pages are created in eventsTypeView.getSceneSuccess.
        eventsTypePresenter.getScenesInFilter();

        // Requests the banner whose first entry's desc becomes the search bar text in
        // showBannerView.
        bannerPresenter.getBanner("CAR_DRIVE_AND_GO_SEARCH ");

    }

    /**
     * Assumes the arguments bundle is non-null; every factory below sets one. With no "key_tags"
     * the empty list stays. A missing "key_date" gives null, which initFilterData replaces with today.
     * The calendar is open by default.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle.containsKey("key_tags")) {
            tags = (ArrayList<CommonModel>) bundle.getSerializable("key_tags");
        }

        date = bundle.getString("key_date");
        calendarOpen = bundle.getBoolean("key_is_calendar_open", true);

    }

    /**
     * Prepares the builder without broadcasting it: tags are serialized first, an empty date falls
     * back to today's start, and the city comes from the app singleton. The time is set only when
     * the calendar is open; otherwise applyCalendarState hides the calendar and clears it.
     */
    private void initFilterData() {
        listBuilder = new ActivityListPresenter.Builder(null);
        buildTagParams();
        refreshTags();

        if (TextUtils.isEmpty(date)) {
            date = DateTimeUtils.todayStart();
        }

        // The header title uses the current month from a Locale.CHINA calendar, not the month of
        // the date argument; Calendar.MONTH is zero-based (January is 0) and is passed to
        // getMonthName as is.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int month = calendar.get(Calendar.MONTH);
        showMonthTitle(month);

        // The numeric city id is concatenated with an empty string to make the String the builder
        // takes; for example 12 becomes "12".
        listBuilder.setCity_id(KPlayCarApp.getInstance().cityId + "");

        tvCity.setText(KPlayCarApp.getInstance().cityName);

        if (calendarOpen) {
            listBuilder.setTime(date);
        } else {
            applyCalendarState();
        }
    }

    private void setupTagList() {
        // A GridLayoutManager with one span and horizontal orientation lays the chips out as a
        // single scrolling row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);
        rvTags.setLayoutManager(linearLayoutManager);
        // Insets by adapter position: the first chip gets a large left inset, the last a small
        // left and a large right inset, and the rest a small left inset. With three chips that is
        // large-left, small-left, then small-left plus large-right. A lone chip takes the first
        // branch, so it gets no right inset.
        rvTags.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int p = parent.getChildAdapterPosition(view);
                if (p == 0) {
                    outRect.left = spacingLarge;
                } else if (p == parent.getAdapter().getItemCount() - 1) {
                    outRect.left = spacingSmall;
                    outRect.right = spacingLarge;
                } else {
                    outRect.left = spacingSmall;
                }

            }
        });
        rvTags.setAdapter(tagAdapter);
    }

    private void refreshTags() {
        // Called after tags is replaced or edited so the chips match the list.
        tagAdapter.setList(tags);
        tagAdapter.notifyDataSetChanged();
    }

    private void showMonthTitle(int month) {
        tvDate.setText(com.paulz.calendar.CalendarUtils.getMonthName(month) + "活动");
    }


    /**
     * Tab row for event types. The selected tab (matched by id) shows select_logo fitted without
     * animation; the others show logo centre-cropped with a crossfade. Id 0 uses bundled drawables
     * instead of URLs. Clicking a tab selects it, rebinds every tab, moves the pager and scrolls
     * the row.
     */
    BaseRVAdapter tabAdapter = new BaseRVAdapter() {
        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int vType) {
            View cView = LayoutInflater.from(mContext).inflate(R.layout.item_activity_filter_tab, parent, false);
            CommonHolder cHolder = new CommonHolder(cView);
            return cHolder;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, final int position) {
            TextView titleView = (TextView) holder.itemView.findViewById(R.id.item_tab);
            ImageView iconView = (ImageView) holder.itemView.findViewById(R.id.iv_icon);

            final ActivityEventsTypeModel model = (ActivityEventsTypeModel) getItem(position);
            titleView.setText(model.title);

            // Matching by id lets a model from another source, such as the EventsTypeActivity
            // result, still highlight the right tab.
            if (null != selectedType && model.id == selectedType.id) {

                if (model.id == 0) {
                    Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_activity_tab_recommend2)).asBitmap().fitCenter().dontAnimate().into(iconView);
                } else {
                    Glide.with(mContext).load(ImageUrlUtil.getImageUrl(model.select_logo)).asBitmap().fitCenter().dontAnimate().error(R.drawable.icon_activity_tab_recommend2).into(iconView);
                }

                titleView.setSelected(true);
            } else {
                if (model.id == 0) {
                    Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_activity_tab_recommend1)).crossFade().centerCrop().into(iconView);
                } else {
                    Glide.with(mContext).load(ImageUrlUtil.getImageUrl(model.logo)).crossFade().centerCrop().placeholder(R.drawable.icon_activity_tab_recommend1).into(iconView);
                }

                titleView.setSelected(false);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedType = model;
                    notifyDataSetChanged();

                    // The pager index equals the tab position because pages were created in the
                    // same order as the tab list.
                    overLayout.setCurrentItem(position);

                    scrollTabTo(position);
                }

            });

        }

    };
    private SimpleTarget<File> imageTarget = new SimpleTarget<File>() {
        @Override
        public void onResourceReady(File resource, com.bumptech.glide.request.animation.GlideAnimation<? super File> glideAnimation) {
            setImage(resource, glideAnimation);
        }

        public void setImage(final File resource, com.bumptech.glide.request.animation.GlideAnimation<? super File> glideAnimation) {

        }
    };
    /**
     * 启动器的回调
     */
    ActivityTypeView eventsTypeView = new ActivityTypeView() {
        // Builds tabs and pages from one list. The starting page is the type whose id equals the
        // "id" argument, defaulting to index 0; with no break, the last match wins. For example,
        // id 7 found at index 3 starts the pager on page 3.
        @Override
        public void getSceneSuccess(List<ActivityEventsTypeModel> data) {
            tabAdapter.setList(data);
            tabAdapter.notifyDataSetChanged();

            int id = getArguments().getInt("id", -1);
            int index = 0;

            selectedType = data.get(0);

            int i = 0;
            for (ActivityEventsTypeModel m : data) {
                if (m.id == id) {
                    index = i;
                }

                // Each page is created with its type id; fragments is only appended to, building
                // one page per returned type.
                fragments.add(ActivityFilterFragment.newInstance(m.id));
                // Preloads both icon states of every type into Glide's cache so switching the
                // selection does not wait on a download.
                Glide.with(KPlayCarApp.getInstance()).load(ImageUrlUtil.getImageUrl(m.logo)).preload();
                Glide.with(KPlayCarApp.getInstance()).load(ImageUrlUtil.getImageUrl(m.select_logo)).preload();
                i++;
            }

            // Pages are handed to the pager only after the loop, once every fragment exists.
            overLayout.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments));

            overLayout.setCurrentItem(index);
        }

        @Override
        public void getSceneFail(int code, String message) {
            ToastUtil.show(getContext(), message);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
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

    @Override
    protected void updateData() {

    }


    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }


    /**
     * Posted so the smooth scroll runs after pending layout from notifyDataSetChanged.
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
     * Looks up the selected type's index by id at run time, falling back to 0 when it is not in
     * the tab list.
     */
    private void scrollTabToSelected() {
        tabBar.post(new Runnable() {
            @Override
            public void run() {
                int index = 0;
                for (int i = 0; i < tabAdapter.getItemCount(); i++) {
                    if (((ActivityEventsTypeModel) tabAdapter.getItem(i)).id == selectedType.id) {
                        index = i;
                        break;
                    }
                }
                tabBar.smoothScrollToPosition(index);
            }
        });
    }


    /**
     * A single handler routes every bound click by view id to the matching action.
     */
    @OnClick({R.id.btn_calendar, R.id.btn_close_calendar, R.id.tv_city, R.id.btn_back, R.id.tab_more, R.id.btn_filter, R.id.layout_search_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;

            case R.id.btn_filter:
                openTagSelector();
                break;

            case R.id.btn_calendar:
                showCalendar();
                break;

            case R.id.btn_close_calendar:
                hideCalendar();
                break;
            case R.id.tab_more:
                openEventsType();
                break;

            case R.id.tv_city:
                openCityPicker();
                break;

            case R.id.layout_search_bar:
                openSearch();
                break;
            default:
                break;
        }
    }

    private void openEventsType() {
        EventsTypeActivity.start(this, true, REQUEST_EVENT_TYPE);
    }

    private void openCityPicker() {
        startActivityForResult(new Intent(mContext, SelectCityActivity.class), REQUEST_CITY);
    }

    private void openSearch() {
        // Passes the current search bar text, which comes from the banner, to the search screen
        // when it is non-empty; otherwise opens the screen without data.
        String searchName = layoutSearchBar.getText().toString();
        if (TextUtils.isEmpty(searchName)) {
            EventHomeSearchActivity.startActivity(getActivity());
        } else {
            EventHomeSearchActivity.startActivityWithData(getActivity(),searchName);
        }


    }

    private void openTagSelector() {
        // The current tags are passed in so the selector starts from them; the chosen list comes
        // back under REQUEST_TAGS.
        SetActivityTagActivity.launchFromFragmentWithFlag(this, tags, REQUEST_TAGS, true);
    }

    /**
     * Shows the calendar again and restores the stored date into the builder before broadcasting;
     * calling it while open does nothing.
     */
    private void showCalendar() {
        if (calendarOpen) {
            return;
        }

        layoutCalendarHeader.setVisibility(View.VISIBLE);
        weekBar.setVisibility(View.VISIBLE);
        slSchedule.setCalendarEnable(true);
        calendarOpen = true;

        listBuilder.setTime(date);

        dispatchBuilder();
    }

    /**
     * Used only during init: it hides the calendar and clears the time when calendarOpen is false,
     * but neither changes the flag nor broadcasts.
     */
    private void applyCalendarState() {
        if (!calendarOpen) {
            layoutCalendarHeader.setVisibility(View.GONE);
            weekBar.setVisibility(View.GONE);
            slSchedule.setCalendarEnable(false);

            listBuilder.setTime(null);
        }
    }

    /**
     * Hides the calendar, clears the builder time and broadcasts; calling it while already closed
     * does nothing.
     */
    private void hideCalendar() {
        if (!calendarOpen) {
            return;
        }

        layoutCalendarHeader.setVisibility(View.GONE);
        weekBar.setVisibility(View.GONE);
        slSchedule.setCalendarEnable(false);
        calendarOpen = false;

        listBuilder.setTime(null);
        dispatchBuilder();
    }


    /**
     * Selects a type that came from EventsTypeActivity: finds its tab by id, falling back to index
     * 0, then moves the pager and scrolls the row to it.
     */
    private void selectEventsType(ActivityEventsTypeModel model) {
        selectedType = model;

        int index = 0;

        for (int i = 0; i < tabAdapter.getList().size(); i++) {
            if (((ActivityEventsTypeModel) tabAdapter.getItem(i)).id == model.id) {
                index = i;
                break;
            }
        }

        tabAdapter.notifyDataSetChanged();

        overLayout.setCurrentItem(index);

        scrollTabToSelected();
    }

    private void dispatchBuilder() {
        // Broadcasts the shared builder object itself, keyed by the child fragment's simple class
        // name, after every filter change.
        RxBus.getInstance().dispatchEvent(ActivityFilterFragment.class.getSimpleName(), listBuilder);
    }

    private void updateCity(String name, String id) {
        // Shows the new city name and stores its id in the builder, then broadcasts.
        tvCity.setText(name);
        listBuilder.setCity_id(id);
        dispatchBuilder();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results are handled. The event type arrives as a serialized model under "id",
        // the city as name "data" and id "data3", and the tags as a list under "data".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_EVENT_TYPE) {
                selectEventsType((ActivityEventsTypeModel) data.getSerializableExtra("id"));
            } else if (requestCode == REQUEST_CITY) {
                updateCity(data.getStringExtra("data"), data.getStringExtra("data3"));
            } else if (requestCode == REQUEST_TAGS) {
                // The tag list is cleared and refilled in place, then the chips are refreshed, the
                // JSON rebuilt and the builder broadcast, in that order.
                tags.clear();
                ArrayList<CommonModel> list = (ArrayList<CommonModel>) data.getSerializableExtra("data");
                tags.addAll(list);
                refreshTags();
                buildTagParams();
                dispatchBuilder();
            }

        }
    }

    /**
     * Each factory sets an arguments bundle, possibly empty, so readArguments always has one to
     * read.
     */
    public static ActivityFilterRootFragment newInstance() {
        ActivityFilterRootFragment fragment = new ActivityFilterRootFragment();


        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    public static ActivityFilterRootFragment newInstanceWithId(int typeId) {
        ActivityFilterRootFragment fragment = new ActivityFilterRootFragment();


        Bundle bundle = new Bundle();
        bundle.putInt("id", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ActivityFilterRootFragment newInstanceWithDate(String date) {
        ActivityFilterRootFragment fragment = new ActivityFilterRootFragment();


        Bundle bundle = new Bundle();
        bundle.putString("key_date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ActivityFilterRootFragment newInstanceWithCalendar(boolean isOpen) {
        ActivityFilterRootFragment fragment = new ActivityFilterRootFragment();


        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_calendar_open", isOpen);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * A null model leaves out "key_tags", so the fragment starts with an empty tag list.
     */
    public static ActivityFilterRootFragment newInstanceWithTag(CommonModel model) {
        ActivityFilterRootFragment fragment = new ActivityFilterRootFragment();


        Bundle bundle = new Bundle();
        if (null != model) {
            ArrayList<CommonModel> tags = new ArrayList<>();
            tags.add(model);
            bundle.putSerializable("key_tags", tags);
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens ActivityFilterActivity, adding "key_tags" only when the list is non-empty.
     */
    public static void start(Context context, ArrayList<CommonModel> models) {
        Intent intent = new Intent(context, ActivityFilterActivity.class);
        if (!ListUtils.isListEmpty(models))
            intent.putExtra("key_tags", models);
        context.startActivity(intent);
    }

    @Override
    public ActivityListPresenter.Builder getBuilder() {
        return listBuilder;
    }

    /**
     * 格式化筛选条件
     */
    public void buildTagParams() {
        if (!ListUtils.isListEmpty(tags)) {
            ArrayList<TagParamsModel> tagParamsModels = new ArrayList<>();
            List<String> types = new ArrayList<>();

            int i;

            // Collects distinct types in the order they first appear.
            for (i = 0; i < tags.size(); i++) {
                if (!types.contains(tags.get(i).type)) {
                    types.add(tags.get(i).type);
                }
            }

            for (i = 0; i < types.size(); i++) {

                ArrayList<String> param = new ArrayList<>();

                // For each type, gathers the names of every tag with that type, keeping list
                // order.
                for (int k = 0; k < tags.size(); k++) {
                    if (types.get(i).equals(tags.get(k).type)) {
                        param.add(tags.get(k).name);
                    }
                }

                TagParamsModel tagParams = new TagParamsModel();
                tagParams.names = param;
                tagParams.type = types.get(i);
                tagParamsModels.add(tagParams);
            }

            if (tagParamsModels.size() > 0) {
                Gson gson = new Gson();
                listBuilder.setTags(gson.toJson(tagParamsModels));
            }
        } else {
            listBuilder.setTags(null);
        }
    }

    @Override
    public void showBannerView(List<BannerNewModel.Data> data) {
        if(ListUtils.isListEmpty(data)){
            layoutSearchBar.setText("");
            return;
        }

        layoutSearchBar.setText(data.get(0).desc);
    }

    /**
     * Banner loading and error callbacks do nothing here.
     */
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
