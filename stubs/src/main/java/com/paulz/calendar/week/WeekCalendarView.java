// Stand-in for the paulz calendar's WeekCalendarView: shows the week row of the selected day; swipes move by a week.
package com.paulz.calendar.week;

import android.content.Context;
import android.util.AttributeSet;

import com.paulz.calendar.CalendarUtils;
import com.paulz.calendar.month.MonthCalendarView;

import java.util.Calendar;

public class WeekCalendarView extends MonthCalendarView {
    public WeekCalendarView(Context context) {
        this(context, null);
    }

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int firstRow() {
        return (CalendarUtils.getFirstDayWeek(year, month) + day - 1) / 7;
    }

    @Override
    protected int shownRows() {
        return 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) rowHeight());
    }

    @Override
    protected void onSwipe(int delta) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        c.add(Calendar.DAY_OF_MONTH, 7 * delta);
        boolean monthChanged = c.get(Calendar.MONTH) != month;
        setSelectDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        notifyChanged(monthChanged);
    }

    private void notifyChanged(boolean monthChanged) {
        // reuse the month view's listener path through a zero move when the month did not change
        if (monthChanged) {
            moveMonth(0);
        } else {
            invalidate();
        }
    }
}
