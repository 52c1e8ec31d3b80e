package com.melvitra.kcwc.share.event;

/**
 * Function: 发送给车友接口 监听
 */
public interface SendToFriendsListener {
    /**
     * Called for the 车友 action, and only after the login check passes.
     */
    void sendToFriends();
}
