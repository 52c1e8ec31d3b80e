// Stand-in for AndroidPicker's picker.DatePicker: year/month(/day) wheels within a range; reports the pick
// (zero-padded strings) and each wheel change to its listeners.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final int mode;
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2030, endMonth = 12, endDay = 31;
    private int year, month, day;
    private OnYearMonthDayPickListener dayListener;
    private OnYearMonthPickListener monthListener;
    private OnWheelListener wheelListener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) { startYear = year; startMonth = month; startDay = day; }
    public void setRangeEnd(int year, int month, int day) { endYear = year; endMonth = month; endDay = day; }
    public void setRangeStart(int year, int month) { setRangeStart(year, month, 1); }
    public void setRangeEnd(int year, int month) { setRangeEnd(year, month, 31); }
    public void setSelectedItem(int year, int month, int day) { this.year = year; this.month = month; this.day = day; }
    public void setSelectedItem(int year, int month) { setSelectedItem(year, month, 1); }
    public void setOnDatePickListener(OnYearMonthDayPickListener listener) { dayListener = listener; }
    public void setOnDatePickListener(OnYearMonthPickListener listener) { monthListener = listener; }
    public void setOnWheelListener(OnWheelListener listener) { wheelListener = listener; }

    public String getSelectedYear() { return String.valueOf(year); }
    public String getSelectedMonth() { return two(month); }
    public String getSelectedDay() { return two(day); }

    private List<String> range(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i > 31 ? String.valueOf(i) : two(i));
        return list;
    }

    private int minMonth() { return year == startYear ? startMonth : 1; }
    private int maxMonth() { return year == endYear ? endMonth : 12; }
    private int minDay() { return year == startYear && month == startMonth ? startDay : 1; }

    private int maxDay() {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, days) : days;
    }

    private void clamp() {
        year = Math.max(startYear, Math.min(endYear, year));
        month = Math.max(minMonth(), Math.min(maxMonth(), month));
        day = Math.max(minDay(), Math.min(maxDay(), day));
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        clamp();
        yearWheel = addWheel(row, range(startYear, endYear), year - startYear, "年");
        monthWheel = addWheel(row, range(minMonth(), maxMonth()), month - minMonth(), "月");
        if (mode != YEAR_MONTH) dayWheel = addWheel(row, range(minDay(), maxDay()), day - minDay(), "日");
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                year = startYear + newVal;
                refreshLower();
                if (wheelListener != null) wheelListener.onYearWheeled(newVal, getSelectedYear());
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                month = minMonth() + newVal;
                refreshLower();
                if (wheelListener != null) wheelListener.onMonthWheeled(newVal, getSelectedMonth());
            }
        });
        if (dayWheel != null) {
            dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    day = minDay() + newVal;
                    if (wheelListener != null) wheelListener.onDayWheeled(newVal, getSelectedDay());
                }
            });
        }
    }

    private void refreshLower() {
        clamp();
        setValues(monthWheel, range(minMonth(), maxMonth()), month - minMonth());
        if (dayWheel != null) setValues(dayWheel, range(minDay(), maxDay()), day - minDay());
    }

    @Override
    protected void onSubmit() {
        if (mode == YEAR_MONTH) {
            if (monthListener != null) monthListener.onDatePicked(getSelectedYear(), getSelectedMonth());
        } else if (dayListener != null) {
            dayListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }
}
