// Stand-in for the IM SDK's date helper: whether two message times are close enough to share one
// time stamp in a chat (within a minute).
package com.hyphenate.util;

public class DateUtils {
    private static final long INTERVAL_IN_MILLISECONDS = 60 * 1000;

    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) < INTERVAL_IN_MILLISECONDS;
    }
}
