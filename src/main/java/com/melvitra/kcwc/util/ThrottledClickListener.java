/*
 * Drops clicks that come within 3 seconds of the last accepted one. Subclasses put their action in
 * onThrottledClick.
 */
package com.melvitra.kcwc.util;

import android.view.View;

/**
 * @Title: ThrottledClickListener
 * @Package com.melvitra.kcwc.util
 * @Description: 控制用户3s内 连续快速点击屏幕的操作
 */
public  abstract class ThrottledClickListener implements View.OnClickListener {

    /**
     * Static, so the 3-second window is shared by every instance: accepting a click on one view
     * blocks clicks on all others.
     */
    private static long lastClickTime;
    private static final int CLICK_INTERVAL_MS = 3000;


    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        // The first click always passes because lastClickTime starts at 0. With an accepted click
        // at t, a click at t+2999 is ignored and one at t+3000 is accepted.
        if (nowTime - lastClickTime < CLICK_INTERVAL_MS) {
            //不能点多次
        } else {
            // Only accepted clicks move the window, so repeated ignored taps do not extend it.
            lastClickTime = nowTime;
            onThrottledClick(v);
        }
    }

    public abstract void onThrottledClick(View v);



}
