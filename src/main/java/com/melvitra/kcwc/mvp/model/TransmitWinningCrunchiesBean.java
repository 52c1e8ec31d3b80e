/*
 * Maps the response of the draw progress call as an envelope. Its data holds an entry named me, a
 * count, a time string, and a list of entries that each nest their own user info.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 抽奖进度条
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransmitWinningCrunchiesBean {

    public int code;
    public Data data;
    public String msg;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {

        public Me me;
        public int count;
        public String time;
        public List<DataList> list;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataList {

        public int id;
        public int uid;

        @JsonProperty("prize_name_sub")
        public String prizeNameSub;
        /**
         * score is a string here and in Me, so ranking by it needs parsing first. Compared as
         * text, "10" sorts before "9".
         */
        public String score;
        @JsonProperty("user_info")
        public UserInfo userInfo;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserInfo {
        public int id;
        public String nickname;
        public String avatar;
        public int sex;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Me {

        public int id;
        public String nickname;
        public String avatar;
        public int sex;
        public String score;
        public int index;
        /**
         * is_join arrives as an int and stays 0 when the key is missing.
         */
        @JsonProperty("is_join")
        public int isJoin;
    }

}
