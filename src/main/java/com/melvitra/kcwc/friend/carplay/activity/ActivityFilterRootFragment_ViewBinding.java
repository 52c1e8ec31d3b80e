/*
 * Binds the views of an ActivityFilterRootFragment's layout into the fragment's fields and routes
 * clicks back to it. The constructor looks up each id under the given root view, casts it where a
 * type is needed, and assigns it to the fragment. Seven clickable views get a debouncing listener
 * that forwards to the fragment's single onViewClicked; those views are also kept here so that
 * unbind can remove their listeners. Two dimension resources are then read as pixel sizes. unbind
 * reverses the binding and may be called only once.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.paulz.calendar.month.MonthCalendarView;
import com.paulz.calendar.schedule.ScheduleLayout;
import com.paulz.calendar.week.WeekCalendarView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.ScheduleNoPreloadPagerView;

public class ActivityFilterRootFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private ActivityFilterRootFragment target;

    /**
     * Clickable views are kept apart from the fragment's fields so that unbind can still reach
     * them to remove listeners after it has nulled those fields.
     */
    private View viewTvCity;

    private View viewBtnBack;

    private View viewBtnCalendar;

    private View viewBtnFilter;

    private View viewLayoutSearchBar;

    private View viewBtnCloseCalendar;

    /**
     * The tab_more view has no field on the fragment. This reference is the only one kept for it,
     * and it is used solely to remove its listener.
     */
    private View viewTabMore;

    /**
     * Must run on the UI thread, with source being the inflated root that contains every id below.
     * If an id is missing, findRequiredView throws, and the message names the field or method it
     * was meant for.
     */
    @UiThread
    public ActivityFilterRootFragment_ViewBinding(final ActivityFilterRootFragment target,
                                                  View source) {
        this.target = target;

        View view;
        // Each clickable view is found once, cast into the fragment's field and remembered here.
        // It then gets a debouncing listener that calls the shared onViewClicked, which must tell
        // the views apart by id.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        viewTvCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_search_bar, "field 'layoutSearchBar' and method 'onViewClicked'");
        // The view with id layout_search_bar must really be a TextView; castView throws if its
        // class does not match.
        target.layoutSearchBar = Utils.castView(view, R.id.layout_search_bar, "field 'layoutSearchBar'", TextView.class);
        viewLayoutSearchBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
        target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", ImageView.class);
        viewBtnFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_calendar, "field 'btnCalendar' and method 'onViewClicked'");
        target.btnCalendar = Utils.castView(view, R.id.btn_calendar, "field 'btnCalendar'", ImageView.class);
        viewBtnCalendar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that take no click listener use findRequiredViewAsType, which does the lookup and
        // the cast in one call.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close_calendar, "field 'btnCloseCalendar' and method 'onViewClicked'");
        target.btnCloseCalendar = Utils.castView(view, R.id.btn_close_calendar, "field 'btnCloseCalendar'", ImageView.class);
        viewBtnCloseCalendar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mcvCalendar = Utils.findRequiredViewAsType(source, R.id.mcvCalendar, "field 'mcvCalendar'", MonthCalendarView.class);
        target.rlMonthCalendar = Utils.findRequiredViewAsType(source, R.id.rlMonthCalendar, "field 'rlMonthCalendar'", RelativeLayout.class);
        target.wcvCalendar = Utils.findRequiredViewAsType(source, R.id.wcvCalendar, "field 'wcvCalendar'", WeekCalendarView.class);
        target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", RecyclerView.class);
        target.overLayout = Utils.findRequiredViewAsType(source, R.id.over_layout, "field 'overLayout'", ScheduleNoPreloadPagerView.class);
        target.overLayoutWraper = Utils.findRequiredViewAsType(source, R.id.over_layout_wraper, "field 'overLayoutWraper'", RelativeLayout.class);
        target.slSchedule = Utils.findRequiredViewAsType(source, R.id.slSchedule, "field 'slSchedule'", ScheduleLayout.class);
        // These views are bound as plain View, so no cast is checked.
        target.layoutCalendarHeader = Utils.findRequiredView(source, R.id.layout_calendar_header, "field 'layoutCalendarHeader'");
        target.weekBar = Utils.findRequiredView(source, R.id.week_bar, "field 'weekBar'");
        target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
        target.layoutCalendar = Utils.findRequiredView(source, R.id.layout_calendar, "field 'layoutCalendar'");
        // Only a click listener is attached here; the fragment gets no field for this view.
        view = Utils.findRequiredView(source, R.id.tab_more, "method 'onViewClicked'");
        viewTabMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // getDimensionPixelSize scales each dimension to the current display and rounds it to a
        // whole pixel count.
        Resources res = source.getContext().getResources();
        target.spacingLarge = res.getDimensionPixelSize(R.dimen.dp15);
        target.spacingSmall = res.getDimensionPixelSize(R.dimen.dp10);
    }

    /**
     * Clears target first, so a repeated call throws IllegalStateException instead of touching
     * views that were already released.
     */
    @Override
    @CallSuper
    public void unbind() {
        ActivityFilterRootFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the view hierarchy.
        target.btnBack = null;
        target.tvCity = null;
        target.layoutSearchBar = null;
        target.btnFilter = null;
        target.btnCalendar = null;
        target.tvDate = null;
        target.btnCloseCalendar = null;
        target.mcvCalendar = null;
        target.rlMonthCalendar = null;
        target.wcvCalendar = null;
        target.tabBar = null;
        target.overLayout = null;
        target.overLayoutWraper = null;
        target.slSchedule = null;
        target.layoutCalendarHeader = null;
        target.weekBar = null;
        target.rvTags = null;
        target.layoutCalendar = null;


        // Each listener is removed before its reference is dropped. The anonymous listeners hold
        // the fragment, so clearing them stops the views from keeping the fragment reachable.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewLayoutSearchBar.setOnClickListener(null);
        viewLayoutSearchBar = null;
        viewBtnFilter.setOnClickListener(null);
        viewBtnFilter = null;
        viewBtnCalendar.setOnClickListener(null);
        viewBtnCalendar = null;
        viewBtnCloseCalendar.setOnClickListener(null);
        viewBtnCloseCalendar = null;
        viewTabMore.setOnClickListener(null);
        viewTabMore = null;
    }
}
