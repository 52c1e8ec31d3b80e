package com.melvitra.kcwc.util;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Checks the part of a Chinese licence plate that follows the province character: one letter
 * (the issuing city) then five characters of letters and digits, or six for a new-energy plate,
 * e.g. "A12345" or "AD12345". Letters I and O are not used on plates. Tells the user when the
 * number does not fit.
 */
public class LicensePlateChecker {

    private static final Pattern PLATE = Pattern.compile("^[A-HJ-NP-Z][A-HJ-NP-Z0-9]{5,6}$");

    public static boolean check(Context context, String plate) {
        if (isValid(plate)) {
            return true;
        }
        ToastUtil.show(context, "请输入正确的车牌号");
        return false;
    }

    static boolean isValid(String plate) {
        return plate != null && PLATE.matcher(plate.trim().toUpperCase()).matches();
    }
}
