/*
 * Static logging front: its many method names all lead to a debug, info or error call on
 * android.util.Log with one tag. Throwables are logged at error level with their stack trace, and
 * format decides how arguments join the message.
 */
package com.melvitra.kcwc.logger;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The app's log: messages go to android.util.Log under the tag "kcwc". A message with arguments
 * is a format ("%s", "%d", ...) when it holds a "%"; otherwise the arguments follow it.
 */
public class Logger {

    public static final String TAG = "kcwc";

    public static void log(Object msg) {
        // String.valueOf makes a null message log as "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public static void d(Object msg) {
        log(msg);
    }

    public static void d(String msg, Object... args) {
        log(msg, args);
    }

    public static void debug(Object msg) {
        log(msg);
    }

    public static void debug(String msg, Object... args) {
        log(msg, args);
    }

    public static void print(Object msg) {
        log(msg);
    }

    public static void print(String msg, Object... args) {
        log(msg, args);
    }

    public static void dump(Object msg) {
        log(msg);
    }

    public static void logf(String msg, Object... args) {
        log(msg, args);
    }

    public static void logFormat(String msg, Object... args) {
        log(msg, args);
    }

    public static void logMessage(String msg) {
        log(msg);
    }

    public static void logObject(Object msg) {
        log(msg);
    }

    public static void logResult(String msg) {
        log(msg);
    }

    public static void i(String msg, Object... args) {
        Log.i(TAG, format(msg, args));
    }

    public static void info(String msg, Object... args) {
        i(msg, args);
    }

    public static void e(String msg, Object... args) {
        Log.e(TAG, format(msg, args));
    }

    public static void error(String msg, Object... args) {
        e(msg, args);
    }

    public static void error(Throwable t, String msg) {
        Log.e(TAG, msg, t);
    }

    /**
     * Logs the throwable's toString as the message, together with its stack trace.
     */
    public static void log(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void logException(Throwable t) {
        log(t);
    }

    /**
     * Examples: ("x", [1, 2]) gives "x 1 2"; ("n=%d", [3]) gives "n=3"; ("n=%d", ["a"]) fails to
     * format and gives "n=%d [a]".
     */
    static String format(String msg, Object[] args) {
        // A null message gives "null" even when arguments are present.
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        if (msg.indexOf('%') < 0) {
            StringBuilder sb = new StringBuilder(msg);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
        try {
            // Locale.US keeps number formatting the same whatever locale the device uses.
            return String.format(Locale.US, msg, args);
        } catch (IllegalFormatException e) {
            return msg + " " + Arrays.toString(args);
        }
    }
}
