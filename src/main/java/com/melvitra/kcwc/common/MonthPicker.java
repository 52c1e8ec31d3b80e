/*
 * Steps a date one calendar field at a time (months by default) and shows it in a bound layout.
 * Callers configure a MonthPickerBuilder and call build(). The constructor parses the selected,
 * minimum and maximum dates with one shared pattern, derives any missing bound from the selected
 * date, then renders, so the callback fires before build() returns. Each later showPrevious() or
 * showNext() moves the one shared Calendar and renders again, which refreshes the text, the two
 * buttons' enabled state and the callback.
 */
package com.melvitra.kcwc.common;

import android.annotation.SuppressLint;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.MonthSelectBinding;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * <p>
 * Description： 选择日期区间
 * 创建一个区间模型,并渲染到 界面上<br>
 * </p>
 */

public class MonthPicker {
    /**
     * Used when the builder's pattern is blank; the same pattern formats the shown text and parses
     * every date string given to the builder.
     */
    private final String defaultPattern = "yyyy-MM";
    int layoutRes = R.layout.month_select;
    MonthPickerBuilder builder;
    SimpleDateFormat formatter ;

    Calendar minCalendar;
    Calendar maxCalendar;
    /**
     * The only Calendar that moves; every MonthResult handed to the callback refers to this same
     * object, so its value changes on later steps.
     */
    Calendar currentCalendar;

    @SuppressLint("SimpleDateFormat")
    private MonthPicker(MonthPickerBuilder builder) {

        this.builder = builder;

        // Writes the fallback back into the builder, so the parse calls below also see the
        // resolved pattern.
        if (HtmlFontUtil.isBlankText(this.builder.pattern)) {
            this.builder.pattern = defaultPattern;
        }

        formatter = new SimpleDateFormat(this.builder.pattern);


        // Registers this picker as a variable of the data-binding layout, which gives the layout
        // access to it.
        builder.binding.setMonthPickerListener(this);

        minCalendar = Calendar.getInstance();
        maxCalendar = Calendar.getInstance();

        currentCalendar = Calendar.getInstance();

        currentCalendar.setTime(DateTimeUtils.parseDate(builder.selectedDate, this.builder.pattern));

        if (!HtmlFontUtil.isBlankText(builder.minDate)) {
            minCalendar.setTime(DateTimeUtils.parseDate(builder.minDate, this.builder.pattern));
        } else {
            // With no minDate, the lower bound is the selected date moved back by backwardRange
            // units of calendarField; with the defaults that is 20 months before the selected
            // month.
            minCalendar.setTime(currentCalendar.getTime());
            minCalendar.add(builder.calendarField, -builder.backwardRange);
        }


        if (!HtmlFontUtil.isBlankText(builder.maxDate)) {
            maxCalendar.setTime(DateTimeUtils.parseDate(builder.maxDate, this.builder.pattern));
        } else {
            maxCalendar.setTime(currentCalendar.getTime());
            maxCalendar.add(builder.calendarField, builder.forwardRange);
        }

        render();
    }


    static public class MonthResult {
        public String text;
        public Calendar calendar;

        public MonthResult(String text, Calendar calendar) {
            this.text = text;
            this.calendar = calendar;
        }

        @Override
        public String toString() {
            return "Ans{" +
                    "string='" + text + '\'' +
                    ", calendar=" + calendar +
                    '}';
        }
    }

    private void render() {

        String format = formatter.format(Long.valueOf(currentCalendar.getTimeInMillis()));

        ViewUtil.setTextShow(builder.binding.monthText, format);



        long timeInMillis = currentCalendar.getTimeInMillis();

        builder.binding.prevButton.setEnabled(currentCalendar.compareTo(maxCalendar) < 0);
        builder.binding.nextButton.setEnabled(currentCalendar.compareTo(minCalendar) > 0);

        // Fires on every render, including the first one inside the constructor.
        builder.callback.onSuccess(new MonthResult(format, currentCalendar));
    }


    public void showPrevious() {
        // Calendar.add carries into larger fields, so one month back from January gives December
        // of the year before. Neither step checks minCalendar or maxCalendar; those bounds only
        // feed the buttons' enabled state in render().
        currentCalendar.add(builder.calendarField, -1);
        render();
    }

    public void showNext() {
        currentCalendar.add(builder.calendarField, 1);
        render();
    }


    public static MonthPickerBuilder builder() {


        return new MonthPickerBuilder();
    }

    /**
     * Collects settings for a MonthPicker. build() uses binding and callback at once without null
     * checks, so set them before calling it.
     */
    public static final class MonthPickerBuilder {
        MonthSelectBinding binding;

        String pattern;
        int layoutRes = R.layout.month_select;

        /**
         * Field constant passed to Calendar.add for both steps and ranges; for example,
         * Calendar.YEAR makes each step and each range unit a year.
         */
        int calendarField = Calendar.MONTH;
        int forwardRange = 20;
        int backwardRange = 20;


        String minDate;

        String maxDate;

        String selectedDate;
        SuccessCallback<MonthResult> callback;

        public MonthPickerBuilder setBackwardRange(int backwardRange) {
            this.backwardRange = backwardRange;
            return this;

        }

        public MonthPickerBuilder setCalendarField(int calendarField) {
            this.calendarField = calendarField;
            return this;
        }

        public MonthPickerBuilder setForwardRange(int forwardRange) {
            this.forwardRange = forwardRange;
            return this;
        }

        public MonthPickerBuilder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public MonthPickerBuilder setPattern(String pattern) {
            this.pattern = pattern;
            return this;

        }

        public MonthPickerBuilder setBinding(MonthSelectBinding binding) {
            this.binding = binding;
            return this;
        }

        public MonthPickerBuilder setMinDate(String minDate) {
            this.minDate = minDate;
            return this;
        }

        public MonthPickerBuilder setMaxDate(String maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public MonthPickerBuilder setSelectedDate(String selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        public MonthPickerBuilder setCallback(SuccessCallback<MonthResult> callback) {
            this.callback = callback;
            return this;
        }

        private MonthPickerBuilder() {
        }


        public MonthPicker build() {
            return new MonthPicker(this);
        }
    }

}
