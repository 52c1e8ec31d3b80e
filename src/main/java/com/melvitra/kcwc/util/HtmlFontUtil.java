/*
 * Treats null, the empty string, the text "null" in any letter case, and text made only of spaces,
 * tabs, CR and LF as blank, and wraps a string or int in a font tag with the given color
 * attribute.
 */
package com.melvitra.kcwc.util;

public class HtmlFontUtil {

    public static boolean isBlankText(String str) {
        if (str == null || "".equals(str) || "null".equalsIgnoreCase(str)) {
            return true;
        };
        int strLen = str.length();

        for (int i = 0; i < strLen; i++)
        {
            char ch = str.charAt(i);
            if ((ch != ' ') && (ch != '\t') && (ch != '\r') && (ch != '\n')) {
                return false;
            }
        }

        return true;
    }

    public static boolean isEmpty(String str) {
        return isBlankText(str);
    }

    public static boolean isBlankObject(Object object) {
        // A non-null object is judged by its toString, so one that prints as "NULL" counts as
        // blank.
        return object == null ? true : isBlankText(object.toString());
    }

    public static String colorFont(String color,String text) {
        return "<font color=\"" + color + "\">" + text + "</font>";
    }

    public static String colorFontInt(String color,int text) {
        return "<font color=\"" + color + "\">" + text + "</font>";
    }

    public static String colorFontByIndex(String color,int startColorIndex,int text) {
        return "<font color=\"" + color + "\">" + text + "</font>";
    }
}
