/*
 * Implements the eight listener interfaces of the event package with empty bodies. One instance
 * passed as an extra satisfies each listener-based label in share2 while doing nothing. Because
 * share2 stops at the first match, placing it before a real listener hides that listener.
 * Subclasses can override only the callbacks they need.
 */
package com.melvitra.kcwc.share.event;

/**
 * Function: 分享事件监听
 */
public class NoOpActionListener implements CancelActivityListener,
        FavoriteListener,
        DeleteListener, EditListener, QrCodeListener,ReportListener, SendToFriendsListener, TopicManageListener {


    @Override
    public void edit() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void report() {

    }

    @Override
    public void collect() {

    }

    @Override
    public void uncollect() {

    }

    @Override
    public void cancelActivity() {

    }

    @Override
    public void showQrCode() {

    }

    @Override
    public void manageTopics() {

    }

    @Override
    public void sendToFriends() {

    }

}
