/*
 * Keeps shared punch state in static fields so that screens can read it without passing it along:
 * the current, first and second store, the scan code, the punch mode, the punch code and a store
 * list. openPunchPage and openPunchPageWithStore guard entry to PunchActivity. They do nothing
 * unless the user is logged in. They show a location-settings popup when location is off and a
 * no-network popup when offline, and start the activity only when both checks pass. Each value
 * stays until a setter replaces it.
 */
package com.melvitra.kcwc.punch;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.easeui.utils.SystemUtils;
import com.melvitra.kcwc.common.LocationSettingsPopup;
import com.melvitra.kcwc.punch.act.PunchActivity;
import com.melvitra.kcwc.punch.model.NoNetPopup;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;

/**
 * 签到工具，负责管理签到所需的一些公共数据以及方法
 */


public class PunchHolder {

    /**
     * The private constructor blocks instances, since every member is static.
     */
    private PunchHolder() {

    }

    public static final int REQUEST_CODE_PUNCH_SCAN = 103;
    public static final int REQUEST_CODE_PUNCH_STORE = 104;

    private static PunchStoreBean currentStore;
    private static PunchStoreBean firstStore;
    private static PunchStoreBean secondStore;
    private static String scanCode;
    private static int punchMode;
    private static String punchCode;
    /**
     * The list object is created once and never replaced. setStoreList copies into it, so a
     * reference from getStoreList keeps seeing later updates.
     */
    private static ArrayList<PunchStoreBean> storeList = new ArrayList<>();

    public static int getPunchMode() {
        return punchMode;
    }

    public static void setPunchMode(int punchMode) {
        PunchHolder.punchMode = punchMode;
    }

    public static String getScanCode() {
        return scanCode;
    }

    public static void setScanCode(String scanCode) {
        PunchHolder.scanCode = scanCode;
    }

    public static PunchStoreBean getCurrentStore() {
        return currentStore;
    }

    public static void setFirstStore(PunchStoreBean firstStore) {
        PunchHolder.firstStore = firstStore;
    }

    public static void setSecondStore(PunchStoreBean secondStore) {
        PunchHolder.secondStore = secondStore;
    }

    public static PunchStoreBean getFirstStore() {
        return firstStore;
    }

    public static PunchStoreBean getSecondStore() {
        return secondStore;
    }

    public static void setCurrentStore(PunchStoreBean currentStore) {
        PunchHolder.currentStore = currentStore;
    }

    public static String getPunchCode() {
        return punchCode;
    }

    public static void setPunchCode(String punchCode) {
        PunchHolder.punchCode = punchCode;
    }

    /**
     * Returns the live shared list rather than a copy, so a caller that changes it changes the
     * held state.
     */
    public static ArrayList<PunchStoreBean> getStoreList() {
        return storeList;
    }

    public static void setStoreList(ArrayList<PunchStoreBean> storeList) {
        // The list is cleared and then refilled with the argument's elements. The argument must
        // not be the held list itself, because clearing would empty it before the copy, and a null
        // argument throws.
        PunchHolder.storeList.clear();
        PunchHolder.storeList.addAll(storeList);
    }


    public static void openPunchPage(Activity activity) {
        if (UserUtil.isLogin(activity)) {
            // Location is checked before the network, so with both off only the location popup
            // appears.
            if (!GeocodeUtil.isLocationEnabled(activity)) {
                new LocationSettingsPopup().create(activity).show();
            } else if (!SystemUtils.isNetWork(activity)) {
                new NoNetPopup().create(activity).show();
            } else {
                PunchActivity.startPunch((Context) activity);
            }
        }
    }


    public static void openPunchPageWithStore(Activity activity, PunchStoreBean store) {
        if (UserUtil.isLogin(activity)) {
            // The store becomes current before the checks, so it stays set even when a popup stops
            // the launch.
            PunchHolder.setCurrentStore(store);
            if (!GeocodeUtil.isLocationEnabled(activity)) {
                new LocationSettingsPopup().create(activity).show();
            } else if (!SystemUtils.isNetWork(activity)) {
                new NoNetPopup().create(activity).show();
            } else {
                PunchActivity.startPunchWithStore((Context) activity, store);
            }
        }
    }
}
