/*
 * Two static shortcuts that pass straight to Logger.log: one for a plain message and one with
 * format arguments.
 */
package com.melvitra.kcwc.logger;

/**
 * Short-hand of {@link Logger}.
 */
public class LogUtil {

    public static void log(Object msg) {
        Logger.log(msg);
    }

    public static void logFormat(String msg, Object... args) {
        Logger.log(msg, args);
    }
}
