package com.melvitra.kcwc.me.prizeforward.base;

/**
 * A screen that can be shared as a prize forward (有奖转发). When the screen was opened from an
 * award forward link, the share goes out with that link and its activity id; otherwise with the
 * screen's own default share URL.
 */
public interface AwardForwardCallback {

    boolean isAwardForwardEnable();

    void initAwardForwardBuz();

    String defaultShareUrl();

    /**
     * The address to share from this screen.
     */
    String getAwardForwardUrl();

    /**
     * The prize-forward activity id of the link, or null when there is none.
     */
    String getAwardForwardActId();
}
