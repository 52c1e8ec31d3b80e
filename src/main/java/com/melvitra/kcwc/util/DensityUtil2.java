/*
 * Converts between dp and px with the current display density and reads the screen size and status
 * bar height from the resources. dp2px does the rounding, and its several aliases forward to it.
 */
package com.melvitra.kcwc.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp/px conversion and the screen size.
 */
public class DensityUtil2 {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds positive results to the nearest pixel: 24 dp at density 1.5 is 36 px,
        // and 10 dp at 2.75 is 27.5 plus 0.5, giving 28.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** A size in px as dp. */
    public static float convertSize(Context context, float px) {
        // The result is not rounded: 100 px at density 3 gives 33.33 dp, whereas px2dp gives 33.
        return px / getDensity(context);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / getDensity(context) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getPhoneHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system status_bar_height dimen is not found, and then
        // 24 dp converted by dp2px is used instead.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dp2px(context, 24);
    }
}
