// Stand-in for MPAndroidChart v3 (utils.Utils): text measuring.
package com.github.mikephil.charting.utils;

import android.graphics.Paint;

public class Utils {
    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text == null ? "" : text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        android.graphics.Rect r = new android.graphics.Rect();
        String t = text == null ? "" : text;
        paint.getTextBounds(t, 0, t.length(), r);
        return r.height();
    }

    /** The number with the given decimals, grouped by thousands with ',' when separateThousands. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        java.text.DecimalFormat f = new java.text.DecimalFormat(separateThousands ? "#,##0" : "0");
        f.setMinimumFractionDigits(digitCount);
        f.setMaximumFractionDigits(digitCount);
        return f.format(number);
    }
}
