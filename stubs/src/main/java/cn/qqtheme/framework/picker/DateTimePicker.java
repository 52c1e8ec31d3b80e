// Stand-in for AndroidPicker's picker.DateTimePicker: year, month, day, hour and minute wheels; reports the pick
// as zero-padded strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int HOUR_24 = 3;

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private int startYear, endYear;
    private final int[] value = new int[5];
    private OnYearMonthDayTimePickListener listener;

    public DateTimePicker(Activity activity, int timeMode) {
        this(activity, YEAR_MONTH_DAY, timeMode);
    }

    /**
     * This stub ignores both modes and always shows five wheels with a 24-hour clock.
     * AndroidPicker's DateTimePicker uses them to choose which date and time wheels appear.
     */
    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        Calendar c = Calendar.getInstance();
        startYear = c.get(Calendar.YEAR) - 10;
        endYear = c.get(Calendar.YEAR) + 10;
        setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    public void setYearRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        value[0] = year; value[1] = month; value[2] = day; value[3] = hour; value[4] = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    private static List<String> range(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i >= 100 ? String.valueOf(i) : two(i));
        return list;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.set(value[0], value[1] - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        value[0] = Math.max(startYear, Math.min(endYear, value[0]));
        final int[] min = {startYear, 1, 1, 0, 0};
        final NumberPicker[] wheels = new NumberPicker[5];
        String[] labels = {"年", "月", "日", "时", "分"};
        int[] max = {endYear, 12, daysInMonth(), 23, 59};
        for (int i = 0; i < 5; i++) {
            value[i] = Math.max(min[i], Math.min(max[i], value[i]));
            wheels[i] = addWheel(row, range(min[i], max[i]), value[i] - min[i], labels[i]);
            final int index = i;
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    value[index] = min[index] + newVal;
                    if (index < 2) {
                        value[2] = Math.min(value[2], daysInMonth());
                        setValues(wheels[2], range(1, daysInMonth()), value[2] - 1);
                    }
                }
            });
        }
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDateTimePicked(String.valueOf(value[0]), two(value[1]), two(value[2]), two(value[3]), two(value[4]));
        }
    }
}
