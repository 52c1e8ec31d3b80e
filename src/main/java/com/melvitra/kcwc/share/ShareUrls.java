/*
 * Builds the H5 links for shares as plain strings. Every builder goes through pageUrl, which puts
 * the path after the web base and "/#". The builders that pass through urlWithSpm then hand the
 * link to appendSpm, which adds the spm query only when a context is given and a user is signed
 * in. activityDetailUrl, getActivityUrl, eventIndexUrl and getExhibitUrl skip that step. The other
 * methods only fix the page path for one kind of content.
 */
package com.melvitra.kcwc.share;

import android.content.Context;
import android.text.TextUtils;

import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.util.UserUtil;

/**
 * The web (H5) links that shares point at. Each link is AppConfig.UrlConfig.WEB_BASE_URL + "/#" +
 * a page path; the methods whose name says so (urlWithSpm, urlWithSuffix and the detail pages
 * built through them) add the "spm" query that carries the sharing user's id when one is signed
 * in.
 */
public class ShareUrls {

    /**
     * The user id is appended right after these seven fields; user 88 gives
     * "spm=0_0_0_0_0_0_0_88".
     */
    private static final String SPM_PREFIX = "spm=0_0_0_0_0_0_0_";

    private ShareUrls() {
    }

    /** The page at path (starting with "/"), without the spm query. */
    public static String pageUrl(String path) {
        // The path follows "/#", so it becomes a hash route: "/user/5" gives the base +
        // "/#/user/5".
        return AppConfig.UrlConfig.WEB_BASE_URL + "/#" + path;
    }

    /** The page at path with the spm query of the signed-in user, if any. */
    public static String urlWithSpm(Context context, String path) {
        return appendSpm(context, pageUrl(path));
    }

    /** The page at path + "/" + suffix with the spm query (a null path gives the shop page). */
    public static String urlWithSuffix(Context context, String path, String suffix) {
        // Normalises the path to one leading and one trailing slash: ("store/x", "7") gives
        // "/store/x/7", and (null, "7") gives "/store/home/7".
        String base = TextUtils.isEmpty(path) ? "/store/home" : path;
        if (!base.startsWith("/")) {
            base = "/" + base;
        }
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return urlWithSpm(context, base + suffix);
    }

    private static String appendSpm(Context context, String url) {
        if (context == null || !UserUtil.isLogin(context)) {
            return url;
        }
        // If the link already has a query, "&" is used instead of "?". For example, the imprint
        // link "...?title=a" becomes "...?title=a&spm=...".
        return url + (url.contains("?") ? "&" : "?") + SPM_PREFIX + UserUtil.getUserId(context);
    }

    // posts, articles, topics

    public static String playDetailUrl(Context context, Object dynamicId) {
        // Ids are joined by string concatenation, so a null id puts the text "null" into the path.
        return urlWithSpm(context, "/dynamic/detail/" + dynamicId);
    }

    public static String buildDynamicUrl(Context context, HomeListItem item) {
        // A null item gives the detail path with an empty id.
        return playDetailUrl(context, item == null ? "" : String.valueOf(item.id));
    }

    public static String buildForwardUrl(Context context, Object dynamicId) {
        return urlWithSpm(context, "/dynamic/forward/" + dynamicId);
    }

    public static String dailyUpdateUrl(Context context, Object essayId) {
        return urlWithSpm(context, "/essay/detail/" + essayId);
    }

    public static String topicDetailUrl(Context context, Object topicId) {
        return urlWithSpm(context, "/topic/detail/" + topicId);
    }

    public static String masterHomeUrl(Context context, Object userId) {
        return urlWithSpm(context, "/user/" + userId);
    }

    public static String askDetailUrl(Context context, Object askId) {
        return urlWithSpm(context, "/ask/detail/" + askId);
    }

    public static String mouthShowUrl(Context context, String path) {
        return urlWithSpm(context, "/koubei/detail/" + path);
    }

    public static String getSaleShareUrl(Context context, Object saleId) {
        return urlWithSpm(context, "/sale/detail/" + saleId);
    }

    // car-play activities, road books, lotteries

    /** Without spm: the callers add it themselves. */
    public static String activityDetailUrl(Context context, Object activityId) {
        // The context is not read; the link carries no spm.
        return pageUrl("/activity/detail/" + activityId);
    }

    /** Without spm: the callers add it themselves. */
    public static String getActivityUrl(Context context, Object activityId) {
        return activityDetailUrl(context, activityId);
    }

    public static String awardForwardingUrl(Context context, Object activityId) {
        return urlWithSpm(context, "/prizeforward/detail/" + activityId);
    }

    public static String roadBookUrl(Context context, Object roadBookId) {
        return urlWithSpm(context, "/road_book/detail/" + roadBookId);
    }

    public static String getRoadBookUrl(Context context, Object roadBookId) {
        return roadBookUrl(context, roadBookId);
    }

    public static String getRoadBookShareUrl(Context context, Object roadBookId) {
        return urlWithSpm(context, "/road_book/share/" + roadBookId);
    }

    public static String roadBookCommentUrl(Context context, Object roadBookId) {
        return urlWithSpm(context, "/road_book/comment/" + roadBookId);
    }

    public static String roadBookMapUrl(Context context, Object bookId, Object roadBookId) {
        return urlWithSpm(context, "/road_book/map/" + bookId + "/" + roadBookId);
    }

    public static String roadBookImprintUrl(Context context, String id, String title, String lat, String lng) {
        // Each query value is URL-encoded, and a null value becomes empty.
        return urlWithSpm(context, "/road_book/imprint/" + id + "?title=" + encode(title) + "&lat=" + encode(lat)
                + "&lng=" + encode(lng));
    }

    public static String getLotteryShareUrl(Context context, boolean isJinli) {
        return urlWithSpm(context, isJinli ? "/lottery/jinli" : "/lottery/index");
    }

    public static String lotteryDetailUrl(Context context, Object lotteryId) {
        return urlWithSpm(context, "/lottery/detail/" + lotteryId);
    }

    public static String friendDiscoveryUrl(Context context) {
        return urlWithSpm(context, "/friend/discovery");
    }

    // honour roll

    public static String getHonerRollUrl(Context context, int rankingType) {
        return urlWithSpm(context, "/honor/roll/" + rankingType);
    }

    public static String myRankingUrl(Context context) {
        return urlWithSpm(context, "/honor/my");
    }

    // exhibitions, shows, new cars, discounts

    public static String eventIndexUrl(String exhibitionId) {
        return pageUrl("/watch/event/" + exhibitionId);
    }

    public static String getExhibitUrl(String exhibitionId) {
        return eventIndexUrl(exhibitionId);
    }

    public static String eventBrandCarUrl(Context context, Object showId) {
        return urlWithSpm(context, "/watch/event/brand/" + showId);
    }

    public static String eventBrandCarShowUrl(Context context, Object showId, Object eventId) {
        // The event id comes before the show id in the path, the reverse of the parameter order.
        return urlWithSpm(context, "/watch/event/" + eventId + "/brand/" + showId);
    }

    public static String eventModelShowUrl(Context context, Object modelId) {
        return urlWithSpm(context, "/watch/event/model/" + modelId);
    }

    public static String eventSpecialOfferUrl(Context context, Object eventId) {
        return urlWithSpm(context, "/watch/event/offer/" + eventId);
    }

    public static String newCarsUrl(Context context, Object eventId) {
        return urlWithSpm(context, "/watch/event/newcar/" + eventId);
    }

    public static String newCarPicUrl(Context context, Object brandId, Object eventId) {
        // The event id comes before the brand id in the path, although the brand id is the first
        // parameter.
        return urlWithSpm(context, "/watch/event/newcar/pic/" + eventId + "/" + brandId);
    }

    public static String limitCarUrl(Context context, Object exhibitionId) {
        return urlWithSpm(context, "/discount/exhibition/" + exhibitionId);
    }

    public static String limitExtensionUrl(Context context, Object exhibitionId) {
        return urlWithSpm(context, "/discount/extension/" + exhibitionId);
    }

    public static String limitShowUrl(Context context, Object limitDiscountId) {
        return urlWithSpm(context, "/discount/limit/" + limitDiscountId);
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // This uses form encoding, so "a b" becomes "a+b" and non-ASCII text becomes UTF-8
            // percent escapes.
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch only satisfies the checked
            // exception; it would return the value unencoded.
            return value;
        }
    }
}
