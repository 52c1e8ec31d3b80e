/*
 * Drives a date-range selector with two modes: a seven-day window stepped back and forth by
 * dayRange days, or a free range chosen with start and end pickers. All state lives in the bound
 * TimeSelectConfig. Its fillDefaults fills missing limits and clamps the selection into
 * startLimit..endLimit before each update. Each picker result, shift and popup toggle ends in
 * updateTimeRange, which redraws the mode's views and date labels and then reports the current
 * start and end through the config's callback. setData must run before any other method, since
 * they all read data.
 */
package com.melvitra.kcwc.me.prizeforward.detail;

import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.TimeSelectBinding;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.selecttime.TimeSelector;
import com.zyyoona7.popup.EasyPopup;

import java.util.Calendar;

public class PrizeTimeSelectViewHolder extends AbstractBindingHolder<TimeSelectBinding, PrizeTimeSelectViewHolder.TimeSelectConfig> {
    /**
     * 7 days
     */
    private int dayRange = 7;
    /**
     * Most recent popup from showTimePopup; onPopupClick dismisses it, so the toggle is only
     * reachable after showTimePopup.
     */
    EasyPopup popup;

    public PrizeTimeSelectViewHolder(TimeSelectBinding view) {
        super(view);
        // Hands this holder to the generated binding as its presenter variable.
        view.setPresenter(this);
    }

    @Override
    public void setData(TimeSelectConfig config) {
        super.setData(config);
        data.fillDefaults();
        ViewUtil.setVisible(binding.getRoot());
        // Flipping the flag and passing the original value makes updateTimeRange see a mode
        // change, so its branch runs on every bind. For example, a config with sevenDaysOnly true
        // becomes false here; updateTimeRange(true) then sets it back to true, shows weekGroup and
        // resets the range, replacing any selection passed in the config.
        data.sevenDaysOnly = !data.sevenDaysOnly;
        updateTimeRange(!data.sevenDaysOnly);
    }

    /**
     * update the selected range and the UI
     *
     * @param sevenDays new range type for next query
     */
    private void updateTimeRange(boolean sevenDays) {
        data.fillDefaults();
        // The view swap and range reset happen only on a real mode change; picker and shift calls
        // pass the current mode and skip this block.
        if (data.sevenDaysOnly != sevenDays) {
            data.sevenDaysOnly = sevenDays;
            ViewUtil.setVisible(data.sevenDaysOnly, binding.weekGroup);
            ViewUtil.setVisible(!data.sevenDaysOnly, binding.timeGroup);

            String s = data.sevenDaysOnly ? "显示7天" : "显示全部";
            ViewUtil.setTextShow(binding.endArrow, s);
            if (data.sevenDaysOnly) {
                resetToSevenDays();
            } else {
                // All mode starts from the whole allowed range.
                data.selectedStart = (Calendar) data.startLimit.clone();
                data.selectedEnd = (Calendar) data.endLimit.clone();
            }
        }

        if (data.sevenDaysOnly) {
            int dayToStart = daysBetween(data.maxDate, data.selectedEnd);
            int dayToEnd = daysBetween(data.selectedStart, data.startLimit);
            ToastUtil.log(dayToStart, dayToEnd);
            // Each button is enabled only while at least one whole day separates the selection
            // from its limit. For example, an end 30 hours before endLimit gives 1 and stays
            // enabled, while 20 hours gives 0 and disables it.
            binding.endTime.setEnabled(daysBetween(data.endLimit, data.selectedEnd) > 0);
            binding.startTime.setEnabled(daysBetween(data.selectedStart, data.startLimit) > 0);
        }
        ViewUtil.setTextShow(binding.timeLabel, data.formatDate(data.selectedStart));
        ViewUtil.setTextShow(binding.title, data.formatDate(data.selectedEnd));
        // The callback may be null; when set, it receives the config's own Calendar objects, not
        // copies.
        if (data.callback != null) {
            data.callback.selectTimeCallBack(data.selectedStart, data.selectedEnd);
        }
    }

    private void resetToSevenDays() {
        data.selectedStart = (Calendar) data.startLimit.clone();
        data.selectedEnd = (Calendar) data.startLimit.clone();
        // With dayRange 7, the end lands six days after startLimit at the same time of day, making
        // an inclusive seven-day window.
        data.selectedEnd.add(Calendar.DAY_OF_YEAR, dayRange - 1);


        ToastUtil.log(data.selectedStart.getTimeInMillis(),
                DateTimeUtils.formatDate(data.selectedStart.getTime(), "yyyy-MM-dd hh:mm:ss"),
                data.startLimit.getTimeInMillis(),
                DateTimeUtils.formatDate(data.startLimit.getTime(), "yyyy-MM-dd hh:mm:ss"),
                daysBetween(data.selectedStart, data.startLimit));
        // Clamps selectedEnd back to endLimit when the seven-day window would pass it.
        data.fillDefaults();
    }

    public void showStartPicker() {
        // Start picker bounds run from startLimit up to the current end, at minute precision, so
        // the start cannot be picked after the end.
        TimeSelector timeSelector = new TimeSelector(context, new TimeSelector.OnTimeSelectListener() {
            @Override
            public void onSelected(Calendar time) {
                // Replaces the Calendar with the picker's object, then reruns updateTimeRange in
                // the current mode, which clamps the range and notifies the callback.
                data.selectedStart = time;
                updateTimeRange(data.sevenDaysOnly);
            }

            @Override public void onSelectedText(String time) { }
        }, data.startLimitText, data.formatDateTime(data.selectedEnd))
                .setLoop(false).setSelectedTime(data.formatDateTime(data.selectedStart)).setUseSelectedTime(true);
        timeSelector.setScrollUnits(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY);
        timeSelector.show();
    }

    public void showEndPicker() {
        // End picker bounds run from the current start to endLimit.
        TimeSelector timeSelector = new TimeSelector(context, new TimeSelector.OnTimeSelectListener() {
            @Override
            public void onSelected(Calendar time) {
                data.selectedEnd = time;
                updateTimeRange(data.sevenDaysOnly);
            }

            @Override public void onSelectedText(String time) { }
        }, data.formatDateTime(data.selectedStart), data.endLimitText)
                .setLoop(false).setSelectedTime(data.formatDateTime(data.selectedEnd)).setUseSelectedTime(true);
        timeSelector.setScrollUnits(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY);
        timeSelector.show();
    }

    public void showTimePopup() {
        // A new popup is built on each call; outside touches close it and the background is not
        // dimmed.
        popup = EasyPopup.create().setContentView(ViewUtil.getActivityFromView(binding.getRoot()), R.layout.fragment_prize_forward_time_select_pop)
                .setFocusAndOutsideEnable(true).setBackgroundDimEnable(false).apply();

        TextView tv = (TextView) popup.getContentView().findViewById(R.id.time_class_content);
        tv.setOnClickListener(this::onPopupClick);
        // The label names the mode a tap would switch to, not the current one.
        tv.setText(data.sevenDaysOnly ? "显示全部" : "显示7天");

        popup.showAsDropDown(binding.confirmButton);
    }

    private void onPopupClick(View v) {
        // Switching mode also resets the range, through the mode-change branch of updateTimeRange.
        updateTimeRange(!data.sevenDaysOnly);
        popup.dismiss();

    }

    /**
     * shift the selected range back by dayRange days
     */
    public void shiftRangeBack() {
        // Both ends move by the same amount, but fillDefaults clamps each end separately. For
        // example, shifting forward when the end is three days before endLimit clamps the end to
        // endLimit while the start still moves seven days.
        data.selectedStart.add(Calendar.DAY_OF_YEAR, -dayRange);
        data.selectedEnd.add(Calendar.DAY_OF_YEAR, -dayRange);
        updateTimeRange(data.sevenDaysOnly);
    }

    public void shiftRangeForward() {
        data.selectedStart.add(Calendar.DAY_OF_YEAR, dayRange);
        data.selectedEnd.add(Calendar.DAY_OF_YEAR, dayRange);
        updateTimeRange(data.sevenDaysOnly);

    }

    /**
     * Truncates toward zero in whole 24-hour units of d1 minus d2. For example, +36 hours gives 1
     * and -36 hours gives -1. Integer.parseInt throws if the count falls outside int range.
     */
    public static int daysBetween(Calendar d1, Calendar d2) {
        long millis = d1.getTimeInMillis() - d2.getTimeInMillis();
        long day = millis / (24 * 60 * 60 * 1000);
        return Integer.parseInt(String.valueOf(day));
    }

    public interface TimeSelectCallback {
        void selectTimeCallBack(Calendar start, Calendar end);
    }



    /**
     * Mutable state shared with the holder: the setters configure it, and fillDefaults derives
     * endLimit and endLimitText.
     */
    public static class TimeSelectConfig {
        /**
         * Selected Time
         */
        private Calendar selectedStart;
        private Calendar selectedEnd;

        /**
         * date range of the selected data
         * outBound
         */
        private Calendar startLimit;
        /**
         * Cached by setStartLimit so the start picker can take it as a bound.
         */
        private String startLimitText;
        private Calendar maxDate;
        private Calendar now;
        /**
         * Set to the earlier of now and maxDate, only while it is null. Later changes to now or
         * maxDate therefore have no effect after the first fillDefaults.
         */
        private Calendar endLimit;
        private String endLimitText;
        public boolean sevenDaysOnly = false;
        TimeSelectCallback callback;

        /**
         * Like setMaxDate, it only matters if called before the first bind, since endLimit is
         * fixed from it then.
         */
        public TimeSelectConfig setNow(Calendar now) {
            this.now = now;
            return this;
        }

        public TimeSelectConfig setSevenDaysOnly(boolean sevenDaysOnly) {
            this.sevenDaysOnly = sevenDaysOnly;
            return this;
        }

        public TimeSelectConfig setCallback(TimeSelectCallback callback) {
            this.callback = callback;
            return this;
        }

        public TimeSelectConfig setSelectedStart(Calendar selectedStart) {
            this.selectedStart = selectedStart;
            return this;
        }

        public TimeSelectConfig setSelectedEnd(Calendar selectedEnd) {
            this.selectedEnd = selectedEnd;
            return this;
        }

        public TimeSelectConfig setStartLimit(Calendar startLimit) {
            this.startLimit = startLimit;
            this.startLimitText = formatDateTime(startLimit);
            return this;
        }

        public TimeSelectConfig setMaxDate(Calendar max) {
            this.maxDate = max;
            return this;
        }

        /**
         * Minute-precision text used for picker bounds; a null Calendar gives an empty string.
         */
        public String formatDateTime(Calendar time) {
            if (time == null) {
                return "";
            }
            return DateTimeUtils.formatDate(time.getTime(), "yyyy-MM-dd HH:mm");
        }

        /**
         * Day-only text used for the two date labels; a null Calendar gives an empty string.
         */
        public String formatDate(Calendar calendar) {
            if (calendar == null) {
                return "";
            }
            return DateTimeUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
        }

        /**
         * Repeated calls change nothing further once every limit is set and the selection is
         * inside them, which is why callers invoke it freely.
         */
        private void fillDefaults() {
            if (maxDate == null) {
                setMaxDate(Calendar.getInstance());
            }
            if (startLimit == null) {
                Calendar timeLimit = Calendar.getInstance();
                timeLimit.setTime(DateTimeUtils.parseDate("2019-01-01 00:00", "yyyy-MM-dd HH:mm"));
                setStartLimit(timeLimit);
            }
            if (now == null) {
                now = Calendar.getInstance();
                now.setTimeInMillis(System.currentTimeMillis());
            }
            if (endLimit == null) {
                if (now.after(maxDate)) {
                    endLimit = (Calendar) maxDate.clone();
                } else {
                    endLimit = (Calendar) now.clone();
                }
                endLimitText = formatDateTime(endLimit);
            }
            // Only the outer bounds are enforced: a start below startLimit is raised to it, and an
            // end past endLimit is lowered to it.
            if (selectedStart == null || selectedStart.getTimeInMillis() < startLimit.getTimeInMillis()) {
                selectedStart = (Calendar) startLimit.clone();
            }
            if (selectedEnd == null || selectedEnd.getTimeInMillis() > endLimit.getTimeInMillis()) {
                selectedEnd = (Calendar) endLimit.clone();
            }
        }
    }
}
