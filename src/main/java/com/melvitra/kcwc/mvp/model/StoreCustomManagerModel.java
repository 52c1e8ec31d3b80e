/*
 * One page of the customer list, with count, page and pageSize for paging and one ListBean per
 * customer in list. Each ListBean holds contact fields and origin fields (from_id, from_text,
 * from_type, source_type). It also holds is_rob and rob_time, the rob_user_id object, friend ids,
 * a nested user and the assigned sales entries. StoreCustomManagerService, StoreCustomSeekService
 * and StoreCustomerTrackService all parse into this type.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 全部客户 列表
 */
public class StoreCustomManagerModel {
    public int count;
    public int pageSize;
    public int page;

    @JsonProperty("list")
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public String nickname;
        public String avatar;
        @JsonProperty("real_name")
        public String realName;
        public String tel;
        public int sex;

        // todo 多种类型
        @JsonProperty("group_info")
        public GroupInfo groupInfo;
        /**
         * A plain string kept next to the group_info object, and each is mapped on its own.
         */
        public String group;

        @JsonProperty("org_id")
        public int orgId;
        @JsonProperty("sale_id")
        public int saleId;
        @JsonProperty("create_time")
        public String createTime;
        @JsonProperty("from_id")
        public int fromId;
        @JsonProperty("from_text")
        public String fromText;
        @JsonProperty("is_rob")
        public int isRob;
        @JsonProperty("rob_time")
        public String robTime;
        /**
         * Parsed as an object here, whereas StoreCustomerTrackModel reads the same key as a
         * String.
         */
        @JsonProperty("rob_user_id")
        public RobUserId robUserId;
        @JsonProperty("source_type")
        public int sourceType;
        @JsonProperty("from_type")
        public int fromType;
        @JsonProperty("friend_ids")
        public List<Integer> friendIds;

        @JsonProperty("user")
        public User user;
        /**
         * Declared as ArrayList rather than List, so Jackson creates an ArrayList for it.
         */
        @JsonProperty("sales")
        public ArrayList<Sales> sales;

        public static class Sales {

            public int id;
            public String nickname;
            public String avatar;
            @JsonProperty("real_name")
            public String realName;
            public String tel;
        }

        public static class User {
            public int id;
            public String nickname;
            public String avatar;
            @JsonProperty("real_name")
            public String realName;
            public String tel;
            public int sex;
        }

        public static class RobUserId {
            public int id;
            public String nickname;
            @JsonProperty("real_name")
            public String realName;
            public String tel;
        }

        /**
         * Declares no fields, so no content of group_info is kept.
         */
        public static class GroupInfo {
        }
    }
}
