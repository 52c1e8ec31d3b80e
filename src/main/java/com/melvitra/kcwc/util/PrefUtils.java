package com.melvitra.kcwc.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small settings and caches, kept in one SharedPreferences file: launch flags, the
 * update download url, search and POI history, message notification switches, the last follow
 * list fetch time and per-screen values stored under callers' own keys.
 */
public class PrefUtils {

    private static final String PREFS = "kcwc_prefs";

    private static final String KEY_FIRST_INSTALL = "first_install";
    private static final String KEY_DOWNLOAD_URL = "download_url";
    private static final String KEY_LAUNCH_TEXT = "launch_text";
    /** Set at every launch; the home full-screen ad shows while it is true and clears it. */
    private static final String KEY_LAUNCH_FLAG = "launch_flag";
    private static final String KEY_SEARCH_HISTORY = "search_history";
    private static final String KEY_POI_HISTORY = "poi_history";
    private static final String KEY_BRAND_CACHE = "brand_cache";
    private static final String KEY_CHAT_USER_NAME = "chat_user_name";
    private static final String KEY_VIBRATION = "push_vibration";
    private static final String KEY_SOUND = "push_sound";
    private static final String KEY_NIGHT_MODE = "night_mode";
    private static final String KEY_LAST_TIME = "home_follow_last_time";
    private static final String KEY_STORE_CAR_GUIDE = "store_car_guide";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ------------------------------------------------------------------ plain values

    /** The stored text, or "" when nothing is stored under the key. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    // ------------------------------------------------------------------ launch

    /** True until the first-install report has succeeded. */
    public static boolean isFirstInstall(Context context) {
        return getBoolean(context, KEY_FIRST_INSTALL, true);
    }

    public static void setFirstInstall(Context context, boolean firstInstall) {
        putBoolean(context, KEY_FIRST_INSTALL, firstInstall);
    }

    /** The download url of a newer version, "" when the app is up to date. */
    public static void setDownloadUrl(Context context, String url) {
        putString(context, KEY_DOWNLOAD_URL, url == null ? "" : url);
    }

    public static void setLaunchText(Context context, String text) {
        putString(context, KEY_LAUNCH_TEXT, text == null ? "" : text);
    }

    public static void setLaunchFlag(Context context, boolean flag) {
        putBoolean(context, KEY_LAUNCH_FLAG, flag);
    }

    /** The home ad shows once per launch: the start screen sets the launch flag again. */
    public static boolean isHomeAdShowable(Context context) {
        return getBoolean(context, KEY_LAUNCH_FLAG, true);
    }

    public static void setHomeAdShowable(Context context, boolean showable) {
        putBoolean(context, KEY_LAUNCH_FLAG, showable);
    }

    public static boolean isStoreCarGuideNeeded(Context context) {
        return getBoolean(context, KEY_STORE_CAR_GUIDE, true);
    }

    public static void setStoreCarGuideNeeded(Context context, boolean needed) {
        putBoolean(context, KEY_STORE_CAR_GUIDE, needed);
    }

    // ------------------------------------------------------------------ caches

    /** The saved search history (JSON written by SearchHistoryManager), "" when empty. */
    public static String getSearchHistory(Context context) {
        return getString(context, KEY_SEARCH_HISTORY);
    }

    public static void saveSearchHistory(Context context, String json) {
        putString(context, KEY_SEARCH_HISTORY, json == null ? "" : json);
    }

    public static String getPoiHistory(Context context) {
        return getString(context, KEY_POI_HISTORY);
    }

    public static void setPoiHistory(Context context, String json) {
        putString(context, KEY_POI_HISTORY, json == null ? "" : json);
    }

    /** A JSON array of brands, "" when none is cached. */
    public static String getBrandCache(Context context) {
        return getString(context, KEY_BRAND_CACHE);
    }

    public static String getChatUserName(Context context) {
        return getString(context, KEY_CHAT_USER_NAME);
    }

    /** Time of the last follow list fetch, 0 when never fetched. */
    public static long getLastTime(Context context) {
        return prefs(context).getLong(KEY_LAST_TIME, 0L);
    }

    public static void setLastTime(Context context, long lastTime) {
        prefs(context).edit().putLong(KEY_LAST_TIME, lastTime).apply();
    }

    // ------------------------------------------------------------------ message settings

    public static boolean isVibrateEnabled(Context context) {
        return getBoolean(context, KEY_VIBRATION, true);
    }

    public static void setVibrationEnabled(Context context, boolean enabled) {
        putBoolean(context, KEY_VIBRATION, enabled);
    }

    public static boolean isSoundEnabled(Context context) {
        return getBoolean(context, KEY_SOUND, true);
    }

    public static void setSoundEnabled(Context context, boolean enabled) {
        putBoolean(context, KEY_SOUND, enabled);
    }

    public static void setNightModeEnabled(Context context, boolean enabled) {
        putBoolean(context, KEY_NIGHT_MODE, enabled);
    }
}
