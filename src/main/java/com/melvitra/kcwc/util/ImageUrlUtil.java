/*
 * Turns server image paths into full URLs, adds or strips the "!WH" size suffix, reads sizes out
 * of URLs, and starts map-app navigation. getImageUrl resolves a path against BASE_URL,
 * getSizedUrl and getOriginalUrl build on it, and the long alias lists forward to one of these or
 * to buildSizedUrl, some with fixed sizes. The navigation methods build an app URI and hand it to
 * startMapIntent, which falls back to a geo: URI and then to a toast.
 */
package com.melvitra.kcwc.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.melvitra.kcwc.common.AppConfig;

import java.net.URISyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds image and page URLs. The server hands out image paths relative to the base URL
 * ("avatar/1801/17/x.jpg") or full URLs; a sized copy is asked for with a "!WH" suffix, e.g.
 * "x.jpg!240240" for 240x240. Empty input gives "".
 */
public class ImageUrlUtil {

    /**
     * Matches "_750x420" or "_s750x420" anywhere in the URL; the first occurrence wins.
     */
    private static final Pattern SIZE_IN_NAME = Pattern.compile("_s?(\\d+)x(\\d+)");
    /**
     * Needs w directly followed by h: "?w=750&h=420" matches, "?h=420&w=750" does not.
     */
    private static final Pattern SIZE_IN_QUERY = Pattern.compile("[?&]w=(\\d+)&h=(\\d+)");

    /** The full URL of an image path; full URLs and local URIs are kept as they are. */
    public static String getImageUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Trimmed only after the empty check, so whitespace around a path is dropped.
        path = path.trim();
        // Any URL with a scheme (http, https, file, content) and data URIs pass through untouched.
        if (path.contains("://") || path.startsWith("data:")) {
            return path;
        }
        if (path.startsWith("//")) {
            return "https:" + path;
        }
        // Exactly one slash joins base and path: "a.jpg" and "/a.jpg" both give BASE_URL +
        // "/a.jpg".
        return AppConfig.UrlConfig.BASE_URL + (path.startsWith("/") ? path : "/" + path);
    }

    /** The full URL of a copy of the image at {@code width} x {@code height}. */
    public static String getSizedUrl(String path, int width, int height) {
        String url = getImageUrl(path);
        // Local and data URIs, and sizes of 0 or less, get the unsized URL; the "http" test also
        // covers https.
        if (url.length() == 0 || !url.startsWith("http") || width <= 0 || height <= 0) {
            return url;
        }
        // Any old suffix is stripped first, then width and height are joined with no separator:
        // "x.jpg!100100" at 240x135 becomes "x.jpg!240135".
        return stripSize(url) + "!" + width + height;
    }

    /** The URL without a "!WH" size suffix. */
    public static String getOriginalUrl(String path) {
        return stripSize(getImageUrl(path));
    }

    private static String stripSize(String url) {
        int bang = url.lastIndexOf('!');
        int slash = url.lastIndexOf('/');
        // Only a '!' after the last '/' counts as a suffix: ".../p/x.jpg!240240" becomes
        // ".../p/x.jpg", while ".../a!b/x.jpg" is kept whole.
        return bang > slash && bang > 0 ? url.substring(0, bang) : url;
    }

    /**
     * The width and height an image URL names ("_750x420" in the file name, or "w=750&h=420" in
     * the query); null when it names none.
     */
    public static int[] parseSize(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Matcher m = SIZE_IN_NAME.matcher(url);
        if (!m.find()) {
            m = SIZE_IN_QUERY.matcher(url);
            if (!m.find()) {
                return null;
            }
        }
        // Digit runs too long for an int throw and give null.
        try {
            return new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Uri getImageUri(String path) {
        return Uri.parse(getImageUrl(path));
    }

    public static Uri toImageUri(String path) {
        return getImageUri(path);
    }

    public static Uri getUri(String path) {
        return getImageUri(path);
    }

    public static Uri getResizedUri(String path, int width, int height) {
        return Uri.parse(getSizedUrl(path, width, height));
    }

    public static boolean isHttpUrl(String url) {
        // Only http and https count, and the prefix test is case-sensitive.
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean isValidUrl(String url) {
        return isHttpUrl(url);
    }

    /** Whether the link is one of the app's own pages. */
    public static boolean isOwnSiteUrl(String url) {
        if (!isHttpUrl(url)) {
            return false;
        }
        // The host is compared by suffix, so subdomains of SITE_DOMAIN count too; a URL without a
        // host gives false.
        String host = Uri.parse(url).getHost();
        return host != null && host.endsWith(AppConfig.UrlConfig.SITE_DOMAIN);
    }

    /** A page path ("/#/...") as a full URL under the web root. */
    public static String toWebUrl(String path) {
        // Null becomes "", while empty paths and full URLs come back as given.
        if (TextUtils.isEmpty(path) || path.contains("://")) {
            return path == null ? "" : path;
        }
        // Same single-slash joining as getImageUrl, but under WEB_BASE_URL.
        return AppConfig.UrlConfig.WEB_BASE_URL + (path.startsWith("/") ? path : "/" + path);
    }

    // ------------------------------------------------------------------ full-size aliases

    public static String buildImageUrl(String path) {
        // Full-size aliases; a change to getImageUrl reaches each method here that forwards to it.
        return getImageUrl(path);
    }

    public static String buildFullUrl(String path) {
        return getImageUrl(path);
    }

    public static String buildUrl(String path) {
        return getImageUrl(path);
    }

    public static String convertUrl(String path) {
        return getImageUrl(path);
    }

    public static String formatImageUrl(String path) {
        return getImageUrl(path);
    }

    public static String formatUrl(String path) {
        return getImageUrl(path);
    }

    public static String getFullUrl(String path) {
        return getImageUrl(path);
    }

    public static String toFullUrl(String path) {
        return getImageUrl(path);
    }

    public static String getImgUrl(String path) {
        return getImageUrl(path);
    }

    public static String getUrl(String path) {
        return getImageUrl(path);
    }

    public static String toImageUrl(String path) {
        return getImageUrl(path);
    }

    public static String normalizeImageUrl(String path) {
        return getImageUrl(path);
    }

    public static String originalImageUrl(String path) {
        // This alias strips the size suffix rather than keeping the URL as is.
        return getOriginalUrl(path);
    }

    public static String processUrl(String path) {
        return getImageUrl(path);
    }

    public static String wrapUrl(String path) {
        return getImageUrl(path);
    }

    public static String getWebpUrl(String path) {
        return getImageUrl(path);
    }

    public static String getThreadImageUrl(String path) {
        return getImageUrl(path);
    }

    public static String getCoverUrl(String path) {
        return getImageUrl(path);
    }

    public static String buildCoverUrl(String path) {
        return getImageUrl(path);
    }

    public static String shareImageUrl(String path) {
        // An empty path gives the configured default share picture instead of "", otherwise a
        // 200x200 copy.
        return TextUtils.isEmpty(path) ? AppConfig.ShareImage.defaultUrl : getSizedUrl(path, 200, 200);
    }

    public static String toShareImageUrl(String path) {
        return shareImageUrl(path);
    }

    public static Uri buildImageUri(String path) {
        return getImageUri(path);
    }

    public static String image(String path) {
        return getImageUrl(path);
    }

    public static String getBigPhotoUrl(String path) {
        // The big and large variants drop any size suffix to ask for the stored image.
        return getOriginalUrl(path);
    }

    public static String getLargeUrl(String path) {
        return getOriginalUrl(path);
    }

    public static String getListImageUrl(String path) {
        // List and cover pictures are requested at 360x270, a 4:3 shape.
        return getSizedUrl(path, 360, 270);
    }

    public static String coverUrl(String path) {
        return getSizedUrl(path, 360, 270);
    }

    public static String firstCoverUrl(String path) {
        return getSizedUrl(path, 360, 270);
    }

    public static String avatarUrl(String path) {
        return buildAvatarUrl(path);
    }

    public static String brandLogoUrl(String path) {
        return getLogoUrl(path);
    }

    public static String getBrandLogoUrl(String path) {
        return getLogoUrl(path);
    }

    public static String getCarLogoUrl(String path) {
        return getLogoUrl(path);
    }

    public static String buildResizedImageUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String findImgUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String toSizedImageUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    /** Shows an HTML fragment in the web view, images resolved against the base URL. */
    public static void loadHtml(android.webkit.WebView webView, String html) {
        if (webView != null) {
            // A trailing slash on the base so relative src paths in the fragment resolve under it;
            // null HTML shows an empty page.
            webView.loadDataWithBaseURL(AppConfig.UrlConfig.BASE_URL + "/", html == null ? "" : html,
                    "text/html", "UTF-8", null);
        }
    }

    // ------------------------------------------------------------------ fixed sizes

    public static String buildAvatarUrl(String path) {
        // Fixed-size helpers: the numbers are the pixel size requested from the server.
        return getSizedUrl(path, 200, 200);
    }

    public static String getAvatarUrl(String path) {
        return buildAvatarUrl(path);
    }

    public static String buildJoinAvatarUrl(String path) {
        return getSizedUrl(path, 100, 100);
    }

    public static String getLogoUrl(String path) {
        return getSizedUrl(path, 120, 120);
    }

    public static String getCarCoverUrl(String path) {
        return getSizedUrl(path, 360, 270);
    }

    public static String buildCoverThumbUrl(String path) {
        return getSizedUrl(path, 360, 270);
    }

    /** A start-page picture for a usual (16:9) screen. */
    public static String toScreenUrl(String path) {
        // 1080x1920 yields the suffix "!10801920".
        return getSizedUrl(path, 1080, 1920);
    }

    /** A start-page picture for a tall (18:9 and longer) screen. */
    public static String toTallScreenUrl(String path) {
        return getSizedUrl(path, 1080, 2160);
    }

    // ------------------------------------------------------------------ sized aliases

    public static String getImageUrl(String path, int width, int height) {
        // Sized aliases: those with three ints forward to getSizedUrl, those with a crop flag to
        // buildSizedUrl.
        return getSizedUrl(path, width, height);
    }

    public static String buildImageUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String buildResizedUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String buildSizedUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    /** {@code crop} false keeps the whole picture: only the width is asked for. */
    public static String buildSizedUrl(String path, int width, int height, boolean crop) {
        // With crop false, 750x420 is requested as 750x750, the width passed twice.
        return crop ? getSizedUrl(path, width, height) : getSizedUrl(path, width, width);
    }

    public static String buildUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String cropUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String getImageUrlH(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String getResizeUrl(String path, int width, int height, boolean crop) {
        return buildSizedUrl(path, width, height, crop);
    }

    public static String getResizedImageUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String getResizedImageUrl(String path, int width, int height, boolean crop) {
        return buildSizedUrl(path, width, height, crop);
    }

    public static String getResizedUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String getResizedUrl(String path, int width, int height, boolean crop) {
        return buildSizedUrl(path, width, height, crop);
    }

    public static String getScaledUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String getScaledUrl(String path, int width, int height, boolean crop) {
        return buildSizedUrl(path, width, height, crop);
    }

    public static String getSizedImageUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String getThumbUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String getThumbnailUrl(String path) {
        // A square 360x360 copy when no size is given.
        return getSizedUrl(path, 360, 360);
    }

    public static String getSizedUrl(String path, int width, int height, boolean crop) {
        return buildSizedUrl(path, width, height, crop);
    }

    public static String getThumbnailUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String headUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String resize(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String resize(String path, int width, int height, boolean crop) {
        return buildSizedUrl(path, width, height, crop);
    }

    public static String resizeUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String scaled(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String sizedImageUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String sizedUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String thumbnail(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    public static String thumbnailUrl(String path, int width, int height) {
        return getSizedUrl(path, width, height);
    }

    // ------------------------------------------------------------------ map navigation

    /** Starts route guidance to (lat, lng) in the AMap app. */
    public static void openAMapNavigation(Activity activity, String lat, String lng) throws URISyntaxException {
        // Lat and lng are pasted into the URI as given, so they must already be plain decimal
        // strings.
        Intent intent = Intent.parseUri("androidamap://navi?sourceApplication=kcwc&lat=" + lat + "&lon=" + lng
                + "&dev=0&style=2", 0);
        // Pinning the package means only that map app can take the intent; if it is missing,
        // startMapIntent falls back.
        intent.setPackage("com.autonavi.minimap");
        startMapIntent(activity, intent, lat, lng);
    }

    public static void openAmap(Activity activity, String lat, String lng) throws URISyntaxException {
        openAMapNavigation(activity, lat, lng);
    }

    public static void openNavigation(Activity activity, String lat, String lng) throws URISyntaxException {
        openAMapNavigation(activity, lat, lng);
    }

    /** Starts route guidance to (lat, lng) in the Baidu map app. */
    public static void openBaiduMapNavigation(Activity activity, String lat, String lng) throws URISyntaxException {
        // Coordinates are declared as gcj02 through coord_type, and the app package is named
        // inside the URI.
        Intent intent = Intent.parseUri("intent://map/direction?destination=latlng:" + lat + "," + lng
                + "|name:&mode=driving&coord_type=gcj02&src=kcwc#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
        startMapIntent(activity, intent, lat, lng);
    }

    public static void openBaiduMap(Activity activity, String lat, String lng) throws URISyntaxException {
        openBaiduMapNavigation(activity, lat, lng);
    }

    public static void openAmapByLatLng(Activity activity, String lat, String lng) throws URISyntaxException {
        openAMapNavigation(activity, lat, lng);
    }

    public static void openBaiduMapByLatLng(Activity activity, String lat, String lng) throws URISyntaxException {
        openBaiduMapNavigation(activity, lat, lng);
    }

    /** A driving route from {@code from} to {@code to} (named {@code name}) in the AMap app. */
    public static void openAmapRoute(Activity activity, String name, LatLng from, LatLng to) throws URISyntaxException {
        // Without a destination nothing is started.
        if (to == null) {
            return;
        }
        // The start point is optional: a null from leaves out slat, slon and sname altogether.
        String src = from == null ? "" : "&slat=" + from.latitude + "&slon=" + from.longitude + "&sname=我的位置";
        // The destination name is URI-encoded; the coordinates are doubles printed by string
        // concatenation.
        Intent intent = Intent.parseUri("amapuri://route/plan/?sourceApplication=kcwc" + src + "&dlat=" + to.latitude
                + "&dlon=" + to.longitude + "&dname=" + (name == null ? "" : Uri.encode(name)) + "&dev=0&t=0", 0);
        intent.setPackage("com.autonavi.minimap");
        startMapIntent(activity, intent, String.valueOf(to.latitude), String.valueOf(to.longitude));
    }

    /** A driving route from {@code from} to {@code to} (named {@code name}) in the Baidu map app. */
    public static void openBaiduMapRoute(Activity activity, String name, LatLng from, LatLng to) throws URISyntaxException {
        if (to == null) {
            return;
        }
        // Same optional origin as the AMap route; its trailing & joins it to the destination.
        String origin = from == null ? "" : "origin=latlng:" + from.latitude + "," + from.longitude + "|name:我的位置&";
        Intent intent = Intent.parseUri("intent://map/direction?" + origin + "destination=latlng:" + to.latitude + ","
                + to.longitude + "|name:" + (name == null ? "" : Uri.encode(name))
                + "&mode=driving&coord_type=gcj02&src=kcwc#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
        // The fallback geo: URI carries the destination only.
        startMapIntent(activity, intent, String.valueOf(to.latitude), String.valueOf(to.longitude));
    }

    /** Falls back to any map app (geo: URI), and to a toast when there is none. */
    private static void startMapIntent(Activity activity, Intent intent, String lat, String lng) {
        // A null activity means nothing is started and no toast is shown.
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                // Any installed app that handles geo: URIs gets just the coordinates.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng)));
            } catch (ActivityNotFoundException e2) {
                // Reached only when neither the chosen app nor any geo: handler exists.
                ToastUtil.show(activity, "未安装地图应用");
            }
        }
    }
}
