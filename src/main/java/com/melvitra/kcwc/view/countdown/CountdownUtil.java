/*
 * Converts dp and sp sizes to pixels using the current display density and pads integers to two
 * digits for display. All methods are static and share no state.
 */
package com.melvitra.kcwc.view.countdown;

import android.content.Context;

final class CountdownUtil {

    public static int dpToPx(Context context, float dp) {
        // Zero or negative sizes return 0 without touching the context.
        if (dp <= 0) {
            return 0;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
        // + 0.5 = 5.0, which becomes 5.
        return (int) (dp * scale + 0.5F);
    }

    public static float spToPx(Context context, float sp) {
        if (sp <= 0) {
            return 0;
        }

        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Unlike dpToPx, the result is not rounded, so 3sp at a scaled density of 1.5 stays 4.5.
        return sp * scale;
    }

    public static String formatTwoDigits(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
    
    public static String formatTwoDigitsCapped(int number) {
        // Values above 99 lose their last digit, so 123 gives "12". A value of 7 gives "07", and
        // 42 stays "42".
        return number > 99 ? String.valueOf(number / 10) : number <= 9 ? "0" + number : String.valueOf(number);
    }
}
