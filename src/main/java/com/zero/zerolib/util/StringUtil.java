/*
 * Treats null and whitespace-only strings such as "  " as empty.
 */
package com.zero.zerolib.util;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
