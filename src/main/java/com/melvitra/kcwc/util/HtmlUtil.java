package com.melvitra.kcwc.util;

/**
 * Turns an HTML fragment from the server (rules, notices, help texts) into a whole page for a
 * WebView: UTF-8, scaled to the screen width, images no wider than the screen.
 */
public class HtmlUtil {

    private static final String HEAD = "<html><head>"
            + "<meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
            + "<style>img{max-width:100%;height:auto;} body{margin:0;padding:0;word-wrap:break-word;}</style>"
            + "</head><body>";

    private static final String TAIL = "</body></html>";

    /** The fragment as a whole page; a null fragment gives an empty page. */
    public static String formatHtml(String fragment) {
        return HEAD + (fragment == null ? "" : fragment) + TAIL;
    }

    public static String wrapHtml(String fragment) {
        return formatHtml(fragment);
    }

    public static String toHtml(String fragment) {
        return formatHtml(fragment);
    }

    public static String format(String fragment) {
        return formatHtml(fragment);
    }

    public static String getHtmlData(String fragment) {
        return formatHtml(fragment);
    }
}
