/*
 * Maps the active network to a NetEnum value: none, Wi-Fi, a cellular generation chosen from the
 * mobile subtype, or OTHER. Each call asks the ConnectivityManager afresh and keeps no state.
 */
package com.melvitra.kcwc.base.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Reads the current connection type from the ConnectivityManager.
 */
public class NetworkUtil {

    public static NetEnum getNetworkState(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service, or no active connected network, the result is NETWORK_NO.
        if (manager == null) {
            return NetEnum.NETWORK_NO;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetEnum.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetEnum.NETWORK_WIFI;
        }
        // Any other non-mobile transport, such as Ethernet or Bluetooth, is OTHER.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetEnum.OTHER;
        }
        // The subtype sorts mobile links. LTE is 4G. UMTS, the EVDO and HSPA family and eHRPD are
        // 3G. GPRS, EDGE, CDMA, 1xRTT and iDEN are 2G. Any other subtype, including unknown ones,
        // falls to OTHER.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetEnum.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return NetEnum.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetEnum.NETWORK_2G;
            default:
                return NetEnum.OTHER;
        }
    }
}
