/*
 * Shared intent-extra keys; GROUP_ID carries a group id between screens.
 */
package com.melvitra.kcwc.groupchat;

public interface GroupConstants {

    public interface Keys {
        /**
         * 群聊id key
         */
        String GROUP_ID = "group_id";
        String CHAT_TYPE = "chat_type";
    }
}
