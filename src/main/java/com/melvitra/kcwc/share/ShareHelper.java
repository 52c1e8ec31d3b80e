package com.melvitra.kcwc.share;

import android.app.Activity;

/**
 * Shows the common share board for a link: the tabs are the action titles of the board, and the
 * params (listeners) reach ShareActionHandler.
 */
public class ShareHelper {

    private String[] tabs;

    public static ShareHelper getInstance() {
        return new ShareHelper();
    }

    public ShareHelper setTabs(String[] tabs) {
        this.tabs = tabs;
        return this;
    }

    /** Note the order: the image comes before the title and the link comes last. */
    public void show(Activity activity, String imageUrl, String title, String desc, String url, Object... params) {
        ShareFactory.createDefaultShare().setShareTargets(tabs)
                .shareLinkWithImageUrl(activity, url, title, desc, imageUrl, params);
    }
}
