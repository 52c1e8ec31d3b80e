/*
 * Holds a fixed set of display settings for EXCountdownView, built through the nested Builder. The
 * Builder setters store values and return the builder for chaining. build() copies every field
 * into a new config, so later Builder changes don't alter configs already built. EXCountdownView
 * reads the package-private final fields directly each time it redraws.
 */
package com.melvitra.kcwc.view.countdown;

/**
 * How an EXCountdownView draws its fields: which of day / hour / minute / second / millisecond
 * show, the unit text after each, text size (sp), the background colour behind the numbers, and
 * the colour and size (sp) of the units.
 */
public class CountdownConfig {
    /**
     * Size in sp, applied by EXCountdownView.applyConfig.
     */
    final float textSize;
    /**
     * 0 means no highlight behind the numbers. Any other value also turns the digits white.
     */
    final int backgroundColor;
    final boolean rounded;
    final int separatorColor;
    final float separatorSize;
    /**
     * When false, the unit text is still appended but keeps the view's own colour and size.
     */
    final boolean showSeparator;
    final String dayUnit;
    final String hourUnit;
    final String minuteUnit;
    final String secondUnit;
    final String millisUnit;
    /**
     * Number of spaces placed before every field except the first.
     */
    final int margin;
    /**
     * A hidden field's time is carried into the next shown field rather than dropped.
     */
    final boolean showDay;
    final boolean showHour;
    final boolean showMinute;
    final boolean showSecond;
    final boolean showMillis;

    /**
     * Private, so configs can only come from Builder.build().
     */
    private CountdownConfig(Builder b) {
        textSize = b.textSize;
        backgroundColor = b.backgroundColor;
        rounded = b.rounded;
        separatorColor = b.separatorColor;
        separatorSize = b.separatorSize;
        showSeparator = b.showSeparator;
        dayUnit = b.dayUnit;
        hourUnit = b.hourUnit;
        minuteUnit = b.minuteUnit;
        secondUnit = b.secondUnit;
        millisUnit = b.millisUnit;
        margin = b.margin;
        showDay = b.showDay;
        showHour = b.showHour;
        showMinute = b.showMinute;
        showSecond = b.showSecond;
        showMillis = b.showMillis;
    }

    public static class Builder {
        /**
         * Defaults to 12 sp.
         */
        private float textSize = 12;
        /**
         * Defaults to 0, which means no number highlight.
         */
        private int backgroundColor;
        private boolean rounded;
        private int separatorColor = 0xFF666666;
        private float separatorSize = 12;
        private boolean showSeparator = true;
        private String dayUnit = "天";
        /**
         * With the default units and margin 0, one day, one hour, two minutes and three seconds
         * show as "1天01:02:03".
         */
        private String hourUnit = ":";
        private String minuteUnit = ":";
        private String secondUnit = "";
        /**
         * An empty unit appends nothing after the field.
         */
        private String millisUnit = "";
        /**
         * Defaults to 0, so fields sit directly after the previous unit.
         */
        private int margin;
        private boolean showDay = true;
        private boolean showHour = true;
        private boolean showMinute = true;
        private boolean showSecond = true;
        /**
         * Defaults to false, so the hundredths field is hidden unless enabled.
         */
        private boolean showMillis;

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setRounded(boolean rounded) {
            this.rounded = rounded;
            return this;
        }

        public Builder setSeparatorColor(int separatorColor) {
            this.separatorColor = separatorColor;
            return this;
        }

        public Builder setSeparatorSize(float separatorSize) {
            this.separatorSize = separatorSize;
            return this;
        }

        /** When off, the units are still shown but without their own colour and size. */
        public Builder setShowSeparator(boolean showSeparator) {
            this.showSeparator = showSeparator;
            return this;
        }

        public Builder setDayUnit(String dayUnit) {
            this.dayUnit = dayUnit;
            return this;
        }

        public Builder setHourUnit(String hourUnit) {
            this.hourUnit = hourUnit;
            return this;
        }

        public Builder setMinuteUnit(String minuteUnit) {
            this.minuteUnit = minuteUnit;
            return this;
        }

        public Builder setSecondUnit(String secondUnit) {
            this.secondUnit = secondUnit;
            return this;
        }

        public Builder setMillisUnit(String millisUnit) {
            this.millisUnit = millisUnit;
            return this;
        }

        /** Number of spaces between a unit and the next number. */
        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Builder setShowDay(boolean showDay) {
            this.showDay = showDay;
            return this;
        }

        public Builder setShowHour(boolean showHour) {
            this.showHour = showHour;
            return this;
        }

        public Builder setShowMinute(boolean showMinute) {
            this.showMinute = showMinute;
            return this;
        }

        public Builder setShowSecond(boolean showSecond) {
            this.showSecond = showSecond;
            return this;
        }

        public Builder setShowMillis(boolean showMillis) {
            this.showMillis = showMillis;
            return this;
        }

        /**
         * Each call returns a new config holding a snapshot of the current values.
         */
        public CountdownConfig build() {
            return new CountdownConfig(this);
        }
    }
}
