/*
 * Holds one page of followed users and a separate recommended list, as Jackson maps them from a
 * JSON response. Both lists use the same UserInfo entry type, and any key not declared here is
 * dropped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttentionDataModel {
    public Pagination pagination;
    public List<UserInfo> list;
    /**
     * Filled from the recommend_list key. Both this list and list stay null when the response
     * leaves their keys out.
     */
    @JsonProperty("recommend_list")
    public List<UserInfo> recommendList;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserInfo {
        public int age;
        public String authenticate;
        public String avatar;
        public String distance;
        public int id;
        @JsonProperty("is_master")
        public int isMaster;
        @JsonProperty("is_selected")
        public boolean isSelected;
        public String logo;
        /**
         * Jackson neither reads nor writes this flag, so it stays false after parsing until code
         * sets it.
         */
        @JsonIgnore
        public boolean native_is_group_first;
        public String nickname;
        /**
         * owner_car_name, real_name, register_area and vip_type keep their JSON spelling as field
         * names, so they need no annotation.
         */
        public String owner_car_name;
        public String real_name;
        public String register_area;
        public String relation;
        public String remark;
        public int sex;
        @JsonProperty("user_id")
        public int userId;
        public int vip_type;
        public String work;
    }
}
