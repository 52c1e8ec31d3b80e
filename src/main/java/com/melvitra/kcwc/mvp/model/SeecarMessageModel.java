/*
 * Jackson model for a chat message with sender user, text content and an ext payload. It can also
 * hold the matching Hyphenate EMMessage object. It turns the create_time string into a long
 * through DateUtil.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.hyphenate.chat.EMMessage;
import com.melvitra.kcwc.util.DateUtil;

import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SeecarMessageModel {
    public User user;

    public String create_time;

    public String msg_id;
    public int is_send;
    /** 发送的内容 */
    public String content;

    public Ext ext;

    public long send_time;

    public EMMessage mEMMessage;

    /**
     * Parsing runs on every call, and the raw string in create_time is left unchanged.
     */
    public long getCreateTime() {
        return DateUtil.parseTimeMillis(create_time);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class User {
        public int id;
        public String im_user_name;
        public String nickname;
        public String avatar;
        public int sex;
        public int is_my;
    }

    /**
     * Ext and ExtData lack ignoreUnknown, so unexpected keys inside ext are handled according to
     * the mapper's configuration.
     */
    public static class Ext {
        public String model;
        public ExtData data;
    }

    public static class ExtData {
        public String type;
        public String order_id;

        /**
         * Raw HashMap, so Jackson fills it with whatever keys and value types the JSON object
         * holds, such as strings, numbers, lists and nested maps.
         */
        public HashMap content;
    }
}
