/*
 * Detects runs of neighbouring characters whose codes step by exactly one, so that passwords
 * holding such runs can be rejected. hasRun looks at ASCII letters and digits, hasDigitRun looks
 * at digits only, and both use isBetween as an inclusive range test.
 */
package com.melvitra.kcwc.util;

/**
 * 类描述：连续字符检查工具<br>
 否定连续数字或字母6位或6位以上的密码(ascending and descending both included)
 */
public final class ConsecutiveCharUtil   {

    public static boolean hasLongRun(String s){
        return hasRun(s,6);
    }

    /**
     @return true if the string contains at least n consecutive letters or digits
     */
    public static boolean hasRun(String s, int n) {

        // c counts the characters in the current run. A pair of ASCII letters or digits that
        // differ by exactly one, in either direction, extends it, so "a123456" reaches 6 at the
        // '6'. A string shorter than two characters returns false.
        int c = 1;
        for (int i = 0; i < s.length() - 1; i++) {
            int ii = Integer.valueOf(s.charAt(i));
            int i1 = Integer.valueOf(s.charAt(i + 1));
            if ((isBetween(ii, 48, 57) || isBetween(ii, 65, 90) || isBetween(ii, 97, 122)) &&
                    (isBetween(i1, 48, 57) || isBetween(i1, 65, 90) || isBetween(i1, 97, 122))) {
                int d = Math.abs(i1 - ii);
                if (d == 1) {
                    c++;
                } else {
                    c = 1;
                }
            }
            if (c >= n) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBetween(int v ,int start,int end){
        // True only for start <= v <= end. For v below start the max is start and the min is v, so
        // they differ.
        return Math.max(start, v) == Math.min(v, end);
    }


    public static boolean hasDigitRun(String s, int n) {

        int c = 1;

        for (int i = 0; i < s.length() - 1; i++) {
            int ii = Integer.valueOf(s.charAt(i));
            int i1 = Integer.valueOf(s.charAt(i + 1));
            if (isBetween(ii, 48, 57) && isBetween(i1, 48, 57)) {
                int d = i1 - ii;
                if (Math.abs(d) == 1) {
                    c++;
                } else if (Math.abs(d) == 0) {
                    c++;
                } else {
                    c = 1;
                }
            }

            if (c >= n) {
                return true;
            }
        }
        return false;
    }



}
