// Stand-in for the paulz calendar's ScheduleLayout: stacks the month (or, when collapsed, week) calendar above the
// schedule content; passes day picks and month changes to its OnCalendarClickListener; a downward drag on content
// that is at its top opens the month view, an upward drag collapses it to the week row.
package com.paulz.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.paulz.calendar.OnCalendarClickListener;
import com.paulz.calendar.month.MonthCalendarView;
import com.paulz.calendar.week.WeekCalendarView;

public class ScheduleLayout extends LinearLayout {
    private MonthCalendarView monthView;
    private WeekCalendarView weekView;
    private View content;
    private OnCalendarClickListener listener;
    private boolean calendarEnable = true;
    private boolean monthOpen = true;
    private float downY;
    private final int touchSlop;

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts(this);
        MonthCalendarView.OnDateChangeListener relay = new MonthCalendarView.OnDateChangeListener() {
            @Override
            public void onDateChanged(int year, int month, int day, boolean monthChanged) {
                if (monthView != null) monthView.setSelectDate(year, month, day);
                if (weekView != null) weekView.setSelectDate(year, month, day);
                if (listener == null) return;
                if (monthChanged) {
                    listener.onMonthChange(year, month, day);
                    listener.onPageChange(year, month, day);
                } else {
                    listener.onClickDate(year, month, day);
                }
            }
        };
        if (monthView != null) monthView.setOnDateChangeListener(relay);
        if (weekView != null) weekView.setOnDateChangeListener(relay);
        showCalendar();
    }

    private void findParts(View v) {
        if (v instanceof WeekCalendarView) {
            if (weekView == null) weekView = (WeekCalendarView) v;
        } else if (v instanceof MonthCalendarView) {
            if (monthView == null) monthView = (MonthCalendarView) v;
        } else if (v != this && (v instanceof ScheduleScrollable) && content == null) {
            content = v;
        }
        if (v instanceof android.view.ViewGroup && !(v instanceof ScheduleScrollable)) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) findParts(g.getChildAt(i));
        }
    }

    private void showCalendar() {
        if (monthView != null) monthView.setVisibility(calendarEnable && monthOpen ? VISIBLE : GONE);
        if (weekView != null) weekView.setVisibility(calendarEnable && !monthOpen ? VISIBLE : GONE);
    }

    public void setOnScheduleChangeListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    public void setCalendarEnable(boolean enable) {
        this.calendarEnable = enable;
        showCalendar();
    }

    public MonthCalendarView getMonthCalendar() {
        return monthView;
    }

    public WeekCalendarView getWeekCalendar() {
        return weekView;
    }

    private boolean contentAtTop() {
        View c = content;
        if (c == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ScheduleScrollable) c = child;
            }
        }
        return !(c instanceof ScheduleScrollable) || ((ScheduleScrollable) c).isScrollTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!calendarEnable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !monthOpen && contentAtTop()) {
                    monthOpen = true;
                    showCalendar();
                } else if (dy < -touchSlop && monthOpen) {
                    monthOpen = false;
                    showCalendar();
                }
                break;
        }
        return false;
    }
}
