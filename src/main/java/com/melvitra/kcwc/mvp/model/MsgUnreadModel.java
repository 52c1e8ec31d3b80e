/*
 * Unread message state returned as a count plus a red-dot flag.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Description: 消息状态
 * <p>
 */
public class MsgUnreadModel {
    /**
     * Kept as a String, so callers must parse it before doing arithmetic.
     */
    @JsonProperty("unread_number")
    public String   unreadNumber;// 未读消息
    @JsonProperty("red_dot")
    public int    redDot;// 未读消息红点，0不显示，1显示
}
