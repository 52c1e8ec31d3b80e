/*
 * Holds the topic detail response as public fields that Jackson fills from JSON, with one nested
 * static class per JSON object. The top level joins five blocks: the post feed, the pinned
 * entries, pagination, recently active members and the topic itself with its host data. Every
 * class here ignores keys it does not map, so extra server fields never break parsing. Keys that
 * are absent leave lists and objects null and ints at 0, so callers must null-check before
 * iterating.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Used as the payload type inside ResponseMessage for TopicCommonDetailService.getTopicDetail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TopicCommonDetailModel {
    /**
     * 帖子列表
     */
    @JsonProperty("feed")
    public List<HomeListItem> feed;

    /**
     * Each entry carries its own id alongside a sourceId and sourceModel pair, so these are
     * separate values and not interchangeable.
     */
    @JsonProperty("top")
    public List<TopModel> top;

    /**
     * Both count and page stay 0 when the object or key is missing, so a 0 page does not by itself
     * mean the first page was returned.
     */
    @JsonProperty("pagination")
    public PaginationModel pagination;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PaginationModel {
        @JsonProperty("count")
        public int count;
        @JsonProperty("page")
        public int page;
    }


    /**
     * 头部数据 -- 置顶
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TopModel {
        @JsonProperty("title")
        public String title;

        @JsonProperty("id")
        public int id;

        @JsonProperty("source_id")
        public int sourceId;

        @JsonProperty("source_model")
        public String sourceModel;

    }

    /**
     * 最近活跃的车友
     */
    @JsonProperty("active_friend")
    public ActiveFriendModel activeFriend;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActiveFriendModel {

        @JsonProperty("num")
        public int num;

        @JsonProperty("list")
        public List<ListModel> list;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ListModel{
            @JsonProperty("id")
            public int id;

            @JsonProperty("avatar")
            public String avatar;

            /**
             * Kept as an int exactly as the JSON sends it, so compare it against a number rather
             * than treating it as a boolean.
             */
            @JsonProperty("is_vip")
            public int isVip;

            @JsonProperty("sex")
            public int sex;
        }
    }

    /**
     * 话题信息
     */
    @JsonProperty("topic")
    public TopicModel topic;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TopicModel {
        @JsonProperty("id")
        public int id;

        @JsonProperty("title")
        public String title;

        @JsonProperty("intro")
        public String intro;

        @JsonProperty("cover")
        public String cover;

        /**
         * This and every is_ flag below arrive as ints, and a missing key leaves them 0.
         */
        @JsonProperty("is_super")
        public int isSuper;

        @JsonProperty("compere_user_id")
        public int compereUserId;

        /**
         * The JSON key compere binds to compereUser, which is separate from the single
         * compereUserId above and holds totals plus a list of CompereUsrinfo.
         */
        @JsonProperty("compere")
        public CompereUserModel compereUser;

        @JsonProperty("fans_num")
        public int fansNum;

        @JsonProperty("level")
        public int level;

        @JsonProperty("read_num")
        public int readNum;

        @JsonProperty("thread_num")
        public int threadNum;

        @JsonProperty("is_compere")
        public int isCompere; // 登录用户是否是话题的主持人

        @JsonProperty("is_able_super_apply")
        public int isAbleSuperApply;  //登录用户是否满足升级超级话题

        @JsonProperty("is_able_apply")
        public int isAbleApply;   //登录用户是否可以申请话题

        @JsonProperty("continuous_check_in")
        public int continuousCheckIn; //连续签到天数

        @JsonProperty("is_check_in")
        public int isCheckIn;         //登录用户今日是否签到

        @JsonProperty("is_attention")
        public int isAttention;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CompereUserModel {
            @JsonProperty("total_compere")
            public int totalCompere;

            @JsonProperty("passed_compere")
            public int passedCompere;

            @JsonProperty("compere_usrinfo")
            public List<CompereUsrinfo> compereUsrinfo;
        }

        /**
         * CompereInfo and CompereUsrinfo are declared in the outer class, and Java resolves them
         * from inside TopicModel without qualification.
         */
        @JsonProperty("compere_info")
        public CompereInfo compereInfo;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CompereInfo {
        @JsonProperty("id")
        public int id;

        @JsonProperty("name")
        public String name;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CompereUsrinfo {
        @JsonProperty("id")
        public int id;

        @JsonProperty("avatar")
        public String avatar;

        @JsonProperty("is_vip")
        public int isVip;
    }


}
