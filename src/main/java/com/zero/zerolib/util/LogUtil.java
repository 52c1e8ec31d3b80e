/*
 * Logs to Android logcat through two families of methods: instance methods that print only for
 * certain tags, and static methods per level. Static variants taking a String tag also pass each
 * line, formatted as tag-id-letter-message, to the LogCollector singleton when setEnabled(true)
 * was called. Variants taking an Object use the object's simple class name and never feed the
 * collector.
 */
package com.zero.zerolib.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

    /**
     * Levels 2 to 6 equal the values android.util.Log uses for VERBOSE through ERROR, so they pass
     * to Log.isLoggable unchanged; LEVEL_ASSERT here is 1.
     */
    public static final int LEVEL_ASSERT = 1;
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;

    private static final String LOG_TAG = "log_sdk";

    /**
     * A level prints when logLevel is at most that level or logcat's setting for log_sdk allows
     * it; with the default 3, info and warn print while verbose needs isLoggable.
     */
    public static int logLevel = LEVEL_DEBUG;
    private static boolean enabled = false;//是否收集日志

    private String tag = "";

    public LogUtil(Class cls) {
        this.tag = cls.toString();
    }

    public LogUtil(String tag) {
        this.tag = tag;
    }

    public static void setEnabled(boolean enabled1) {
        enabled = enabled1;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Prints only when the tag is exactly ImageTankView:, and error(int) goes through the same
     * filter.
     */
    public void error(String msg) {
        if (tag.equals("ImageTankView:")) {
            Log.e(tag, msg);
        }
    }


    public void error(int i) {
        error("" + i);
    }

    public void debug(String msg) {
        if (tag.equals("ImageTankView:") || tag.equals("BitmapLoader:")) {
            Log.d(tag, msg);
        }
    }


    /**
     * Unlike error(String), this overload prints for any tag.
     */
    public void error(int i, String msg) {
        Log.e(tag, i + ":" + msg);
    }

    public static void error(Object object, String message) {
        String tag = object.getClass().getSimpleName();
        Log.e(tag, message);
    }

    /**
     * No level check: the message always reaches logcat and is queued for upload only when
     * collection is enabled.
     */
    public static void error(String tag, String message) {
        Log.e(tag, message);
        if (!enabled) {
            return;
        }
        LogCollector.getInstance().append2(tag + "-" + IdUtil.getId() + "-e-" + message);
    }

    public static void debug(Object object, String message) {
        if (logLevel <= LEVEL_DEBUG || Log.isLoggable(LOG_TAG, LEVEL_DEBUG)) {
            String tag = object.getClass().getSimpleName();
            Log.d(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
        if (!enabled) {
            return;
        }
        LogCollector.getInstance().append2(tag + "-" + IdUtil.getId() + "-d-" + message);
    }

    public static void info(Object object, String message) {
        if (logLevel <= LEVEL_INFO || Log.isLoggable(LOG_TAG, LEVEL_INFO)) {
            String tag = object.getClass().getSimpleName();
            Log.i(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (logLevel <= LEVEL_INFO || Log.isLoggable(LOG_TAG, LEVEL_INFO)) {
            Log.i(tag, message);
            if (!enabled) {
                return;
            }
            LogCollector.getInstance().append2(tag + "-" + IdUtil.getId() + "-i-" + message);
        }
    }

    public static void warn(Object object, String message) {
        if (logLevel <= LEVEL_WARN || Log.isLoggable(LOG_TAG, LEVEL_WARN)) {
            String tag = object.getClass().getSimpleName();
            Log.w(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (logLevel <= LEVEL_WARN || Log.isLoggable(LOG_TAG, LEVEL_WARN)) {
            Log.w(tag, message);
            if (!enabled) {
                return;
            }
            LogCollector.getInstance().append2(tag + "-" + IdUtil.getId() + "-w-" + message);
        }
    }

    public static void verbose(Object object, String message) {
        if (logLevel <= LEVEL_VERBOSE || Log.isLoggable(LOG_TAG, LEVEL_VERBOSE)) {
            String tag = object.getClass().getSimpleName();
            Log.v(tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        if (logLevel <= LEVEL_VERBOSE || Log.isLoggable(LOG_TAG, LEVEL_VERBOSE)) {
            Log.v(tag, message);
            if (!enabled) {
                return;
            }
            LogCollector.getInstance().append2(tag + "-" + IdUtil.getId() + "-v-" + message);
        }
    }

    public static void logTrace(Object object, String message) {
        String tag = object.getClass().getName();
        // The throwable is never thrown; it only attaches the current call stack to the log entry.
        Throwable throwable = new Throwable("---T:--");
        Log.e(tag, message, throwable);
    }

    public static void logTrace(String tag, String message) {
        Throwable throwable = new Throwable("---T:--");
        Log.e(tag, message, throwable);
        if (!enabled) {
            return;
        }
        LogCollector.getInstance().append2(tag + "-" + IdUtil.getId() + "-t-" + message);
    }

    /**
     * Logs the ms since startTime through the level-gated debug and returns the end time for
     * chaining; e.g. startTime 1000 and now 1250 logs message+250 and returns 1250.
     */
    public static long logElapsed(Object object, String message, long startTime) {
        long endTime = System.currentTimeMillis();
        long elapsedTime = (endTime - startTime);
        debug(object, message + elapsedTime);
        return endTime;
    }

}
