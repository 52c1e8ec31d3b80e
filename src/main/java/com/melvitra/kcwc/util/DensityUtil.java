/*
 * Both methods forward to DensityUtil2.dp2px, so they round exactly as it does.
 */
package com.melvitra.kcwc.util;

import android.content.Context;

/**
 * dp to px.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return DensityUtil2.dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtil2.dp2px(context, dp);
    }
}
