/*
 * Jackson-mapped page of friends: a list of ListItem entries plus a Pagination object, with
 * unknown keys ignored at both levels. Snake_case JSON keys such as user_id, vip_type and
 * follow_status bind to camelCase fields through @JsonProperty, while fields without it bind by
 * their own names.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * friend list Model
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class FriendListModel {
    @JsonProperty("list")
    public ArrayList<ListItem> list;
    @JsonProperty("pagination")
    public Pagination pagination;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListItem {
        public int id;
        public int age;
        public String name;
        public String source;
        public String tel;
        //头像
        public String avatar;
        //分组名字
        @JsonProperty("groupname")
        public String groupName;
        //好友Id
        @JsonProperty("user_id")
        public int userId;
        @JsonProperty("vip_type")
        public int vipType;
        @JsonProperty("org_id")
        public int orgId;
        @JsonProperty("is_allot")
        public int isAllot;
        @JsonProperty("source_type")
        public int sourceType;
        /**
         * followStatus arrives as a string and isFollow as an int; the two keys bind
         * independently.
         */
        @JsonProperty("follow_status")
        public String followStatus;
        @JsonProperty("is_follow")
        public int isFollow;
        public String sex;
        public boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
