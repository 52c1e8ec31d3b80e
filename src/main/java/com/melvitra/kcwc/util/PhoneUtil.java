package com.melvitra.kcwc.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/** Checks phone numbers. */
public class PhoneUtil {

    /** A mainland mobile number: 11 digits starting with 1 and a digit 3-9, "+86"/"86" allowed. */
    private static final Pattern MOBILE = Pattern.compile("^(\\+?86)?1[3-9]\\d{9}$");

    public static boolean isMobileNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        return MOBILE.matcher(number.replace(" ", "").replace("-", "")).matches();
    }
}
