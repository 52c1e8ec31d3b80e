/*
 * Customer tracking payload with a count and a data array. Each entry records origin (from_id,
 * from_text, from_type), create_time, is_rob with rob_time and rob_user_id, and a nested user
 * holding contact details.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 【经销商名称】于【20:11】在【微信/公众号/官网/广告投放】领取了你的客服二维码，并添加为微信好友
 * 【经销商名称】于【13:11】在【微信/公众号/官网/广告投放】领取了你的客服二维码，并添加为微信好友
 */
public class StoreCustomerTrackModel {
    public int count;

    @JsonProperty("data")
    public List<Data> data;

    public static class Data {

        public int id;

        @JsonProperty("org_id")
        public int orgId;

        @JsonProperty("from_id")
        public int fromId;

        @JsonProperty("create_time")
        public String createTime;

        @JsonProperty("from_text")
        public String fromText;

        @JsonProperty("is_rob")
        public int isRob;

        @JsonProperty("rob_time")
        public String robTime;

        /**
         * A String here, while StoreCustomManagerModel reads rob_user_id as a RobUserId object.
         */
        @JsonProperty("rob_user_id")
        public String robUserId;

        @JsonProperty("from_type")
        public int fromType;

        @JsonProperty("user")
        public User user;

        public static class User {

            public int id;

            public String nickname;

            public String avatar;

            public String tel;

            public int sex;
        }
    }
}
