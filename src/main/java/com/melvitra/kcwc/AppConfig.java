/*
 * Holds fixed constants for a release build of the tgf flavor; LOGGING_ENABLED is parsed from a
 * string literal, so it is true.
 */
package com.melvitra.kcwc;

public final class AppConfig {
    public static final boolean DEBUG_MODE = false;
    public static final boolean LOGGING_ENABLED = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.melvitra.kcwc";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "tgf";
    public static final int VERSION_CODE = 60;
    public static final String VERSION_NAME = "3.7.0";
}
