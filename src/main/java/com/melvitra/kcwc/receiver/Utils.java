package com.melvitra.kcwc.receiver;

import android.content.Context;
import android.os.Build;

/**
 * Device facts for the push and settings helpers.
 */
public class Utils {

    private Utils() {
    }

    /** The device maker as the system reports it (e.g. "Xiaomi"); never null. */
    public static String getManufacturer(Context context) {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }
}
