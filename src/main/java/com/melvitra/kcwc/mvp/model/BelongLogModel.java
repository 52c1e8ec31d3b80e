/*
 * Jackson target for the orgshop customer manage list. manageList holds title and text entries
 * with a creation time. detail holds records with a nickname, real name and position, a source
 * type, the linked Customer, friend and saler ids, and a creation time.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class BelongLogModel {
    @JsonProperty("manage_list")
    public List<ManageList> manageList;
    public List<Detail> detail;

    public static class ManageList{
        public String title;
        public String text;
        @JsonProperty("create_time")
        public String createTime;
    }
    public static class Detail{
        public String nickname;
        @JsonProperty("real_name")
        public String realName;
        public String position;
        /**
         * source_type is read as a String here, unlike the int used in BaseInfoModel.SalesModel.
         */
        @JsonProperty("source_type")
        public String sourceType;
        public Customer customer;
        @JsonProperty("friend_id")
        public int friendId;
        @JsonProperty("saler_id")
        public int salerId;
        @JsonProperty("create_time")
        public String createTime;

        public static class Customer{
            public String nickname;
            @JsonProperty("real_name")
            public String realName;
            @JsonProperty("user_id")
            public int userId;
        }
    }
}
