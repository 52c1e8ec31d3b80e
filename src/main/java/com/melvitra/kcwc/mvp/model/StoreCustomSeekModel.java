/*
 * Customer search result with a count and the JSON list array, held as an ArrayList of the nested
 * class List. That class shadows java.util.List inside this file.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * @Description: 搜索客户 model
 */
public class StoreCustomSeekModel {
    public int count;
    /**
     * The element type is the nested class List, not java.util.List.
     */
    @JsonProperty("list")
    public ArrayList<List> listArrayList;

    public static class List {

        public int id;
        public String nickname;
        public String avatar;
        @JsonProperty("real_name")
        public String realName;
        public String tel;
        public int sex;
        /**
         * java.util.List is fully qualified here because the simple name List refers to the
         * enclosing nested class.
         */
        @JsonProperty("friend_ids")
        public java.util.List<Integer> friendIds;

        @JsonProperty("sales")
        public java.util.List<Sales> sales;

        public static class Sales {

            public int id;

            public String nickname;

            public String avatar;

            @JsonProperty("real_name")
            public String realName;

            public String tel;
        }
    }
}
