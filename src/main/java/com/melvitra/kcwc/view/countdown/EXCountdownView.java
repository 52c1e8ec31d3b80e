/*
 * Formats the time left in CountdownView as styled text that follows a CountdownConfig, in place
 * of the base class's plain format. updateShow takes days, hours, minutes and seconds off the
 * millisecond total in turn. It subtracts a field only when that field is shown, so the remainder
 * carries into the next field, and appendField adds each number and unit with its spans.
 * applyConfig swaps the config and redraws at once, while ticking and timing stay in
 * CountdownView.
 */
package com.melvitra.kcwc.view.countdown;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * CountdownView whose fields, units and colours follow a CountdownConfig. A field that is hidden
 * passes its time on to the next shown field (no day field: hours may exceed 23).
 */
public class EXCountdownView extends CountdownView {
    /**
     * Starts with the Builder defaults, so text is formatted even before applyConfig.
     */
    private CountdownConfig config = new CountdownConfig.Builder().build();

    public EXCountdownView(Context context) {
        super(context);
    }

    public EXCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EXCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyConfig(CountdownConfig config) {
        this.config = config;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        // getRemainTime is 0 when not running, so a stopped view redraws as zeros.
        updateShow(getRemainTime());
    }

    /** Starts counting down the given milliseconds. */
    public void setTime(long millis) {
        // Restarts through CountdownView.start, which stops any earlier countdown first.
        start(millis);
    }

    @Override
    protected void updateShow(long millis) {
        // Uses the base "HH:mm:ss" format when no config is present.
        if (config == null) {
            super.updateShow(millis);
            return;
        }
        long rest = millis;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Trace for 90,061,500 ms: day 1 leaves 3,661,500, hour 1 leaves 61,500, minute 1 leaves
        // 1,500, and second 1 leaves 500. Unlike the base format this truncates rather than
        // rounding up. With showDay off, the hour field would be 25.
        long day = rest / 86400000L;
        if (config.showDay) {
            rest -= day * 86400000L;
            appendField(builder, String.valueOf(day), config.dayUnit);
        }
        long hour = rest / 3600000L;
        if (config.showHour) {
            rest -= hour * 3600000L;
            appendField(builder, CountdownUtil.formatTwoDigits((int) hour), config.hourUnit);
        }
        long minute = rest / 60000L;
        if (config.showMinute) {
            rest -= minute * 60000L;
            appendField(builder, CountdownUtil.formatTwoDigits((int) minute), config.minuteUnit);
        }
        long second = rest / 1000L;
        if (config.showSecond) {
            rest -= second * 1000L;
            appendField(builder, CountdownUtil.formatTwoDigits((int) second), config.secondUnit);
        }
        if (config.showMillis) {
            // rest is the milliseconds under a whole second. Dividing by 10 gives hundredths, so
            // 500 becomes 50.
            appendField(builder, CountdownUtil.formatTwoDigitsCapped((int) (rest / 10)), config.millisUnit);
        }
        setText(builder);
    }

    private void appendField(SpannableStringBuilder builder, String number, String unit) {
        // Margin spaces go only between fields, never before the first.
        if (builder.length() > 0) {
            for (int i = 0; i < config.margin; i++) {
                builder.append(' ');
            }
        }
        int start = builder.length();
        builder.append(number);
        // The highlight and the white text cover only the digits, not the unit.
        if (config.backgroundColor != 0) {
            builder.setSpan(new BackgroundColorSpan(config.backgroundColor), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A null or empty unit ends the field after its number.
        if (unit == null || unit.length() == 0) {
            return;
        }
        int unitStart = builder.length();
        builder.append(unit);
        if (config.showSeparator) {
            builder.setSpan(new ForegroundColorSpan(config.separatorColor), unitStart, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The dip flag is true, so the size is in dp, with any fraction dropped by the cast.
            builder.setSpan(new AbsoluteSizeSpan((int) config.separatorSize, true), unitStart, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
