package com.melvitra.kcwc.me.prizeforward.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.util.UserUtil;

/**
 * Prize forward (有奖转发) state of one screen. A screen opened from an award forward link carries
 * that link in the extra "key_award_forward_url"; sharing the screen then passes the link (and the
 * activity id read from it) on, so the forward chain and its reward are kept. Without the extra the
 * screen shares its default URL.
 */
public class AwardForwardBuz {

    /**
     * The award forward link a screen was opened with (see ModuleNavigator and ChatLinkRow).
     */
    public static final String KEY_AWARD_FORWARD_URL = "key_award_forward_url";
    /**
     * Extras handed to the forward / send-to-friend screens: the prize-forward activity id and the
     * link to send.
     */
    public static final String EXTRA_FORWARD_ID = "award_forward_id";
    public static final String EXTRA_FORWARD_LINK_URL = "award_forward_link_url";

    private final Intent hostIntent;
    private final String defaultUrl;
    private String forwardUrl;
    private String actId;

    private AwardForwardBuz(Intent hostIntent, String defaultUrl) {
        this.hostIntent = hostIntent;
        this.defaultUrl = defaultUrl;
    }

    public static AwardForwardBuz create(Activity activity, String defaultUrl) {
        return new AwardForwardBuz(activity == null ? null : activity.getIntent(), defaultUrl);
    }

    public static AwardForwardBuz create(Fragment fragment, String defaultUrl) {
        Activity activity = fragment == null ? null : fragment.getActivity();
        Intent intent = activity == null ? null : activity.getIntent();
        // A dialog fragment may carry the link in its own arguments.
        if (fragment != null && fragment.getArguments() != null
                && !TextUtils.isEmpty(fragment.getArguments().getString(KEY_AWARD_FORWARD_URL))) {
            intent = new Intent().putExtras(fragment.getArguments());
        }
        return new AwardForwardBuz(intent, defaultUrl);
    }

    /**
     * Reads the award forward link of the host screen, if any.
     */
    public void init() {
        String url = hostIntent == null ? null : hostIntent.getStringExtra(KEY_AWARD_FORWARD_URL);
        if (TextUtils.isEmpty(url)) {
            forwardUrl = defaultUrl;
            actId = null;
        } else {
            forwardUrl = url;
            actId = readActId(url);
        }
    }

    public void start() {
        init();
    }

    public String getForwardUrl() {
        return forwardUrl == null ? defaultUrl : forwardUrl;
    }

    public String getUrl() {
        return getForwardUrl();
    }

    public String getActId() {
        return actId;
    }

    private static String readActId(String url) {
        try {
            Uri uri = Uri.parse(url);
            String id = uri.getQueryParameter("act_id");
            if (TextUtils.isEmpty(id)) {
                id = uri.getQueryParameter("activity_id");
            }
            return id;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the award forward state of the calling screen into an intent for the forward screen.
     */
    public static void prepareIntent(Intent intent, Context context) {
        if (context instanceof AwardForwardCallback) {
            putExtras(intent, (AwardForwardCallback) context);
        }
    }

    public static void prepareIntent(Intent intent, Fragment fragment) {
        if (fragment instanceof AwardForwardCallback) {
            putExtras(intent, (AwardForwardCallback) fragment);
        } else if (fragment != null) {
            prepareIntent(intent, fragment.getActivity());
        }
    }

    public static void attachExtras(Intent intent, Context context) {
        prepareIntent(intent, context);
    }

    private static void putExtras(Intent intent, AwardForwardCallback callback) {
        String actId = callback.getAwardForwardActId();
        String url = callback.getAwardForwardUrl();
        // Only a real award forward (one with an activity id) is passed on.
        if (TextUtils.isEmpty(actId) || TextUtils.isEmpty(url)) {
            return;
        }
        intent.putExtra(EXTRA_FORWARD_ID, actId);
        intent.putExtra(EXTRA_FORWARD_LINK_URL, url);
    }

    public static String getForwardId(Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_FORWARD_ID);
    }

    public static String getForwardLinkUrl(Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_FORWARD_LINK_URL);
    }

    /**
     * The link sent in an IM message (prize_forward of the message).
     */
    public static String getPrizeForward(Intent intent) {
        return getForwardLinkUrl(intent);
    }

    /**
     * The id the sent link is reported under; the same as the forward id.
     */
    public static String getIcon(Intent intent) {
        return getForwardId(intent);
    }

    /**
     * The signed-in user, put into shared links so that forwards are credited; "" when signed out.
     */
    public static String getUserId(Context context) {
        int id = UserUtil.getUserId(context);
        return id > 0 ? String.valueOf(id) : "";
    }

    /**
     * The address a screen shares: its award forward link, or its default share URL.
     */
    public static String getSource(Activity activity) {
        if (activity instanceof AwardForwardCallback) {
            return ((AwardForwardCallback) activity).getAwardForwardUrl();
        }
        return null;
    }

    /**
     * The extra that opens a module with the given award forward link; an empty link gives an
     * extra with no value, which is skipped.
     */
    public static ModuleNavigator.ExtraArg parseUrlParam(String url) {
        return ModuleNavigator.createExtra(KEY_AWARD_FORWARD_URL, TextUtils.isEmpty(url) ? null : url);
    }
}
