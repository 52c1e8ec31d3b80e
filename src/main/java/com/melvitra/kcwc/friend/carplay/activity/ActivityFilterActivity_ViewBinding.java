/*
 * Binds ActivityFilterActivity's layout views to its fields with Butter Knife, attaches click
 * listeners that all forward to the activity's onViewClicked, and reads two dimension resources
 * into pixel fields. Every lookup is required, so the constructor must run after the layout is
 * set, and it fails if an id is missing or a view has another type. unbind undoes this once: it
 * nulls the activity's fields, removes each click listener through the view kept here, and rejects
 * a second call.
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

public class ActivityFilterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks the bindings as cleared.
   */
  private ActivityFilterActivity target;

  /**
   * Each viewX field keeps a clicked view only so that unbind can remove its listener later.
   */
  private View viewBtnBack;

  private View viewTvCity;

  private View viewLayoutSearchBar;

  private View viewBtnCloseCalendar;

  private View viewBtnFilter;

  private View viewBtnCalendar;

  /**
   * For tab_more this is the only reference, because the activity has no field for that view.
   */
  private View viewTabMore;

  @UiThread
  public ActivityFilterActivity_ViewBinding(ActivityFilterActivity target) {
    // The window's decor view is the search root, so the lookup covers the whole activity window;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFilterActivity_ViewBinding(final ActivityFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent; castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession; all
    // these listeners call the same onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search_bar, "field 'layoutSearchBar' and method 'onViewClicked'");
    // layout_search_bar is cast to TextView, so the layout must declare a TextView or a subclass
    // under that id.
    target.layoutSearchBar = Utils.castView(view, R.id.layout_search_bar, "field 'layoutSearchBar'", TextView.class);
    viewLayoutSearchBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", ImageView.class);
    viewBtnFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calendar, "field 'btnCalendar' and method 'onViewClicked'");
    target.btnCalendar = Utils.castView(view, R.id.btn_calendar, "field 'btnCalendar'", ImageView.class);
    viewBtnCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_date, the calendar views, the tab bar, the pager and the tag list get fields but no
    // listeners, so unbind only nulls them.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_calendar, "field 'btnCloseCalendar' and method 'onViewClicked'");
    target.btnCloseCalendar = Utils.castView(view, R.id.btn_close_calendar, "field 'btnCloseCalendar'", ImageView.class);
    viewBtnCloseCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mcvCalendar = Utils.findRequiredViewAsType(source, R.id.mcvCalendar, "field 'mcvCalendar'", MonthCalendarView.class);
    target.rlMonthCalendar = Utils.findRequiredViewAsType(source, R.id.rlMonthCalendar, "field 'rlMonthCalendar'", RelativeLayout.class);
    target.wcvCalendar = Utils.findRequiredViewAsType(source, R.id.wcvCalendar, "field 'wcvCalendar'", WeekCalendarView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", RecyclerView.class);
    target.overLayout = Utils.findRequiredViewAsType(source, R.id.over_layout, "field 'overLayout'", ScheduleNoPreloadPagerView.class);
    target.overLayoutWraper = Utils.findRequiredViewAsType(source, R.id.over_layout_wraper, "field 'overLayoutWraper'", RelativeLayout.class);
    target.slSchedule = Utils.findRequiredViewAsType(source, R.id.slSchedule, "field 'slSchedule'", ScheduleLayout.class);
    // These three are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.layoutCalendarHeader = Utils.findRequiredView(source, R.id.layout_calendar_header, "field 'layoutCalendarHeader'");
    target.weekBar = Utils.findRequiredView(source, R.id.week_bar, "field 'weekBar'");
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    target.layoutCalendar = Utils.findRequiredView(source, R.id.layout_calendar, "field 'layoutCalendar'");
    view = Utils.findRequiredView(source, R.id.tab_more, "method 'onViewClicked'");
    viewTabMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // getDimensionPixelSize converts each dimension to whole pixels for the screen density, so the
    // spacing fields hold pixels, not dp.
    Resources res = source.getContext().getResources();
    target.spacing15 = res.getDimensionPixelSize(R.dimen.dp15);
    target.spacing10 = res.getDimensionPixelSize(R.dimen.dp10);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFilterActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call clears it
    // below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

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

    // Each anonymous listener captures the activity, so removing them stops a view that outlives
    // the activity from keeping the activity in memory.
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
