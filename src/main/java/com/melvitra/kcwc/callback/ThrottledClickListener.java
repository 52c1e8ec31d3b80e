/*
 * Click listener that forwards to onThrottledClick only when the time since the last click reaches
 * the interval, 500 ms unless the constructor is given another value.
 */
package com.melvitra.kcwc.callback;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    private int intervalMillis = 500;
    private int defaultIntervalMillis = 500;

    public ThrottledClickListener() {
        this.intervalMillis = this.defaultIntervalMillis;
    }

    /**
     * Chains to the default constructor and then overrides the interval.
     */
    public ThrottledClickListener(int intervalMillis) {
        this();
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        if (!isRapidClick()) {
            onThrottledClick(v);
        }
    }

    private long lastClickTime;

    private boolean isRapidClick() {
        long thisTime = System.currentTimeMillis();
        // The timestamp updates on every click, so a steady run of fast taps is never forwarded
        // after the first.
        boolean fastClick = thisTime - lastClickTime < intervalMillis;
        lastClickTime = thisTime;
        return fastClick;
    }

    protected abstract void onThrottledClick(View v);
}
