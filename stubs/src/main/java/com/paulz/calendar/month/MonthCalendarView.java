// Stand-in for the paulz calendar's MonthCalendarView: draws one month as a 7-column grid with the selected day
// marked; a tap selects a day, a horizontal swipe moves to the previous or next month.
package com.paulz.calendar.month;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.paulz.calendar.CalendarUtils;

import java.util.Calendar;

public class MonthCalendarView extends View {
    public interface OnDateChangeListener {
        void onDateChanged(int year, int month, int day, boolean monthChanged);
    }

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int year, month, day;
    private OnDateChangeListener listener;
    private float downX, downY;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.listener = listener;
    }

    public int getSelectYear() { return year; }
    public int getSelectMonth() { return month; }
    public int getSelectDay() { return day; }

    public void setSelectDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = Math.min(day, CalendarUtils.getMonthDays(year, month));
        invalidate();
    }

    protected int rows() {
        return (CalendarUtils.getFirstDayWeek(year, month) + CalendarUtils.getMonthDays(year, month) + 6) / 7;
    }

    protected float rowHeight() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (rowHeight() * rows()));
    }

    /** Day of the month in a grid cell, or 0 for an empty cell. */
    protected int dayAt(int row, int col) {
        int d = row * 7 + col - CalendarUtils.getFirstDayWeek(year, month) + 1;
        return d >= 1 && d <= CalendarUtils.getMonthDays(year, month) ? d : 0;
    }

    protected int firstRow() {
        return 0;
    }

    protected int shownRows() {
        return rows();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, rh = rowHeight();
        for (int r = 0; r < shownRows(); r++) {
            for (int col = 0; col < 7; col++) {
                int d = dayAt(firstRow() + r, col);
                if (d == 0) continue;
                float cx = cw * col + cw / 2, cy = rh * r + rh / 2;
                if (d == day) {
                    paint.setColor(0xff4a90e2);
                    canvas.drawCircle(cx, cy, Math.min(cw, rh) / 2.5f, paint);
                    paint.setColor(Color.WHITE);
                } else {
                    paint.setColor(Color.DKGRAY);
                }
                canvas.drawText(String.valueOf(d), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }

    protected void moveMonth(int delta) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, 1);
        c.add(Calendar.MONTH, delta);
        setSelectDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), day);
        requestLayout();
        if (listener != null) listener.onDateChanged(year, month, day, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > getWidth() / 5f && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    onSwipe(dx < 0 ? 1 : -1);
                } else {
                    int col = (int) (event.getX() / (getWidth() / 7f));
                    int row = (int) (event.getY() / rowHeight());
                    int d = dayAt(firstRow() + row, Math.max(0, Math.min(6, col)));
                    if (d > 0) {
                        day = d;
                        invalidate();
                        if (listener != null) listener.onDateChanged(year, month, day, false);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    protected void onSwipe(int delta) {
        moveMonth(delta);
    }
}
