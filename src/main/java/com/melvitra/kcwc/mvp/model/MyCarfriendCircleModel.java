/*
 * Models the logged-in user's car-friend circles: a total count and one item per circle, each with
 * its active members and latest message; nested types rely on ignoreUnknown to tolerate extra
 * keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * 登陆后的车友圈数据
 */

public class MyCarfriendCircleModel {

    /**
     * Total reported by the server, which may exceed list.size() when paged.
     */
    public int                   count;
    public ArrayList<MyCarfriendCircleItem> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MyCarfriendCircleItem {

        public int      id;
        public String   title;
        public String   cover;
        @JsonProperty("online_num")
        public int      onlineNum;
        @JsonProperty("fans_num")
        public int      fansNum;
        @JsonProperty("msg_num")
        public int      msgNum;
        /**
         * An int flag from the server; compereUserId below names the compere.
         */
        @JsonProperty("is_compere")
        public int      isCompere;
        @JsonProperty("compere_user_id")
        public int      compereUserId;


        /**
         * Filled from "active_friend"; null when the key is absent.
         */
        @JsonProperty("active_friend")
        public ArrayList<Person>        personList;


        /**
         * Latest message preview, parsed into Msg; datetime stays the raw server string.
         */
        public Msg msg;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Person {

        /**
         * Separate from userId, which carries the account id from "user_id".
         */
        public int id;
        @JsonProperty("user_id")
        public int userId;
        public String avatar;

        @JsonProperty("is_vip")
        public int isVip;// 用户类型  0 代表普通用户  1  代表VIP用户
        public int sex;   //1 表示男  2 表示女


    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Msg {

        public String nickname;
        public String datetime;
        public String content;
    }
}
