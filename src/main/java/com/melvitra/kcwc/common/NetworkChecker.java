package com.melvitra.kcwc.common;

import android.content.Context;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.net.NetEnum;
import com.melvitra.kcwc.base.net.NetworkUtil;

/** Tells whether the device has a network connection right now. */
public class NetworkChecker {

    /** True when no network is connected (the app's context unknown counts as online). */
    public static boolean isOffline() {
        Context context = KPlayCarApp.getAppContext();
        return context != null && NetworkUtil.getNetworkState(context) == NetEnum.NETWORK_NO;
    }
}
