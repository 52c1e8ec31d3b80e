/*
 * Jackson model of the reward-activity detail response. It maps the server's snake_case keys onto
 * Java fields, some of them renamed: id becomes rewardId, title becomes name and price becomes
 * goodsValue. The top level holds the activity's name, status, time span, reward amounts and a
 * page number, plus a list of roadbook entries. Each entry nests its tags, its attendees and two
 * lottery blocks of the same shape, and every class ignores unknown keys, so extra fields from the
 * server do not fail parsing.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.reward;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown-key tolerance is declared per class, so each nested class repeats it; a new nested class
 * without it would fail on any extra key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RewardDetail {
    @JsonProperty("id")
    public int rewardId;
    @JsonProperty("name")
    public String rewardName;//悬赏活动名称
    @JsonProperty("status")
    public int status;//状态
    @JsonProperty("begin_time")
    public String beginTime;//开始时间
    @JsonProperty("finish_time")
    public String finishTime;//结束时间
    @JsonProperty("attend_count")
    public int attendCount;
    /**
     * The three reward amounts arrive as strings and are kept unparsed, so formatting and
     * arithmetic are left to whoever displays them.
     */
    @JsonProperty("arouse_reward")
    public String arouseReward;
    @JsonProperty("average_reward")
    public String averageReward;
    @JsonProperty("consume_reward")
    public String consumeReward;
    /**
     * Null when the key is absent, since Jackson leaves unset fields at their default.
     */
    @JsonProperty("book_lists")
    public List<RoadbookItem> bookLists;
    @JsonProperty("page")
    public int page;//分页

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoadbookItem {
        @JsonProperty("id")
        public int roadbookId;
        @JsonProperty("model")
        public String model;
        @JsonProperty("title")
        public String title;
        @JsonProperty("hold")
        public String hold;
        @JsonProperty("days")
        public int days;
        /**
         * Coordinates are kept as the strings sent and must be parsed before any numeric use.
         */
        @JsonProperty("hold_longitude")
        public String holdLongitude;
        @JsonProperty("hold_latitude")
        public String holdLatitude;
        @JsonProperty("koi_id")
        public int koiId;
        @JsonProperty("arouse_id")
        public int arouseId;
        @JsonProperty("cover")
        public String cover;
        /**
         * Flag-like values such as is_digg and is_punch are plain ints, so a missing key reads as
         * 0.
         */
        @JsonProperty("is_digg")
        public int isDigg;
        @JsonProperty("action_log")
        public String actionLog;
        @JsonProperty("attend_count")
        public int attendCount;
        @JsonProperty("tags")
        public List<RoadbookTag> tags;
        /**
         * The element type is left open, so Jackson fills this list with generic maps, lists or
         * scalars that match the JSON.
         */
        @JsonProperty("crowd")
        public List<?> crowd;
        @JsonProperty("attend_lists")
        public List<Attendee> attendLists;
        @JsonProperty("is_punch")
        public int isPunch;
        /**
         * lottery and koi share one JSON shape but map to separate classes, so a field added to
         * one is not picked up by the other.
         */
        @JsonProperty("lottery")
        public Lottery lottery;
        @JsonProperty("koi")
        public KoiLottery koi;
        @JsonProperty("twitter_id")
        public int twitterId;
        @JsonProperty("forward_content")
        public String forwardContent;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RoadbookTag {
            @JsonProperty("id")
            public int id;
            /**
             * The JSON title key is exposed here as name.
             */
            @JsonProperty("title")
            public String name;
            @JsonProperty("create_by")
            public int createBy;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Attendee {
            @JsonProperty("id")
            public int attendeeId;
            @JsonProperty("username")
            public String username;
            @JsonProperty("nickname")
            public String nickname;
            @JsonProperty("tel")
            public String tel;
            @JsonProperty("avatar")
            public String avatar;
            @JsonProperty("sex")
            public int sex;
            @JsonProperty("age")
            public int age;
            @JsonProperty("is_doyen")
            public int isDoyen;
            @JsonProperty("is_vip")
            public int isVip;
            @JsonProperty("is_master")
            public int isMaster;
            @JsonProperty("is_model")
            public int isModel;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static  class Lottery {
            @JsonProperty("lottery_id")
            public int id;
            @JsonProperty("thread_id")
            public int threadId;
            /**
             * The JSON price key is exposed here as goodsValue, while KoiLottery keeps it as
             * price.
             */
            @JsonProperty("price")
            public String goodsValue;
            /**
             * Read as sent and not computed from joinLists.
             */
            @JsonProperty("join_nums")
            public int joinNums;
            @JsonProperty("join_lists")
            public List<LotteryJoinUser> joinLists;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class LotteryJoinUser {
                @JsonProperty("uid")
                public int uid;
                @JsonProperty("nickname")
                public String nickname;
                @JsonProperty("avatar")
                public String avatar;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class KoiLottery {
            @JsonProperty("lottery_id")
            public int id;
            @JsonProperty("thread_id")
            public int threadId;
            @JsonProperty("price")
            public String price;
            @JsonProperty("join_nums")
            public int joinNums;
            @JsonProperty("join_lists")
            public List<KoiLotteryJoinUser> joinLists;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class KoiLotteryJoinUser {
                @JsonProperty("uid")
                public int uid;
                @JsonProperty("nickname")
                public String nickname;
                @JsonProperty("avatar")
                public String avatar;
            }
        }

    }

}
