/*
 * Pairs a double value with a long time; both are set in the constructor, and the class has no
 * setters.
 */
package com.melvitra.kcwc.view.chart;

public class TimedValue {
    private double value;
    private long   time;

    public TimedValue(double value, long time) {
        this.value = value;
        this.time = time;
    }


    public double getValue() {
        return value;
    }

    public long getTime() {
        return time;
    }
}
