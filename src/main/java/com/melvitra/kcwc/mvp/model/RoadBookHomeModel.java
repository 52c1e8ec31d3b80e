/*
 * Jackson-bound reply for the roadbook home screen. It carries city and reward fields, clickable
 * jump entries, and four feeds of posts: followed, hot, the main list and recommended. The hot and
 * recommended feeds share one bean type, while the main list uses the richer LoveListsBean.
 * Unknown JSON keys are dropped at every level, because each nested class repeats ignoreUnknown;
 * the outer class's annotation covers only its own properties. @Keep stops the Android shrinker
 * from renaming the outer class.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * RoadBook首页数据获取
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class RoadBookHomeModel {

    public int arouse_id;// 诚意金id
    public String city_id;
    public String city_name;
    public String consume_reward;// 再赚一笔

    /**
     * Each URLBean is one jump entry; status, logo, name and url come straight from the reply and
     * are not checked here.
     */
    public List<URLBean> index_url;//跳转click

    public List<FollowListsBean> follow_lists;
    /**
     * hot_lists and recommend_lists share RecommendListsBean, so a field added to that class
     * appears in both feeds.
     */
    public List<RecommendListsBean> hot_lists;
    /**
     * The main feed uses LoveListsBean, which nests tags, participants and the arouse block,
     * unlike the flatter feeds above.
     */
    public List<LoveListsBean> lists;
    public List<RecommendListsBean> recommend_lists;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class URLBean {
        public String key;//跳转 click

        public int status; //0为关闭,1为开启

        public int id;

        public String logo;//活动图标

        public String name;//活动名称

        public String url;//点击跳转的链接

    }

    /// 我的圈列表
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FollowListsBean {
        public int id;
        public int model_id;
        public String title;
        public String cover;
        public String hold;
        public int status;
        public int punch_count;
        public int comment_count;
        public int view_count;
        public String update_time;
        public int create_by;
        public String action_log;
        /**
         * Flags such as is_digg are ints, not booleans, so readers compare them with numbers.
         */
        public int is_digg;
    }

    /// 推荐
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RecommendListsBean {
        public int id;
        public int model_id;
        public String title;
        public String hold;
        public String model;
        public String cover;

        public int comment_count;
        public int punch_count;

        /**
         * Nested author object; when the reply has no user_info key it stays null, so readers must
         * check it before use.
         */
        public UserBean user_info;

        public String action_log;
        /**
         * Coordinates arrive as strings here, not numbers, and must be parsed before any map use.
         */
        public String hold_latitude;
        public String hold_longitude;


    }

    /// 用户
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserBean {
        /**
         * UserBean is the element type of LoveListsBean.punch_list and
         * LoveListsOldBean.been_lists, and the type of RecommendListsBean.user_info, so one change
         * reshapes all three.
         */
        public String username;
        public String nickname;
        public int level;
        public int age;
        public String create_time;
        public String work;

        public String register_area;

        public int id;
        public String tel;
        public int is_vip;// IS_VIP
        public int is_master;// 是否是车主：0-否 1-申请中 2-是
        public int is_doyen;// 是否是达人：0-否 1-申请中 2-是
        public int is_model;// 是否车模：0-否 1-是

        public int sex;//1: 男 							2: 女 							3: 未知
        public int user_id;

        public String avatar;
    }

    /// 热门圈主页列表bean
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LoveListsBean {
        public int id; //RoadBook id
        public int group_id;
        public int arouse_id;//  诚意金id
        public int twitter_id;
        public int visible;

        public String title;
        public String hold;
        public String cover;
        public String model;
        public String forward_content;
        public String action_log;
        public String content;
        /// 标签
        public List<TagsBean> tags;

        public String hold_latitude;
        public String hold_longitude;

        public int punch_count;// 打卡数目
        public int comment_count;

        public int is_digg;// 是否点赞
        public int is_punch;

        public int lottery_id;
        /**
         * price is a double here, while ArouseBean.price and the KOI and lottery prices are
         * strings, so they cannot be compared without parsing.
         */
        public double price; // 诚意金
        public double price_total;// 累计

        /// 已参与
        public List<UserBean> punch_list;

        // 已参与
        public List<TagsBean> crowd;

        public int days;// 和现在的差距 单位：天

        /// 标签
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TagsBean {
            /**
             * This TagsBean and LoveListsOldBean.TagsBean are separate types with the same fields;
             * inside each bean the unqualified name TagsBean resolves to its own nested class.
             */
            public int id;
            public int create_by;
            public String title;
        }

        /**
         * Stays null when the reply has no arouse key; join_lists inside it can be null in the
         * same way.
         */
        public ArouseBean arouse;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ArouseBean {
            public int arouse_id;
            public int thread_id;
            public List<JoinListsBean> join_lists;
            public String price;
            public int join_nums;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class JoinListsBean {
                public String avatar;
                public String nickname;
                public int uid;

            }
        }

        public int digg_count;// 点赞数
    }

    /// 老的
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LoveListsOldBean {
        /**
         * A second post shape with most of LoveListsBean's counts and flags, plus reply_count,
         * is_arouse and koi and lottery blocks in place of arouse.
         */
        public int id;
        public int twitter_id;
        public String title;
        public String hold;
        public String cover;
        public String model;
        public String forward_content;
        public String action_log;
        public String content;
        public List<TagsBean> tags;

        public String hold_latitude;
        public String hold_longitude;

        public int reply_count;
        public int punch_count;

        public int arouse_id;
        public int group_id;

        public int comment_count;

        public int is_digg;
        public int is_arouse;// 是否提交诚意金 ,否1是2
        public int is_punch;

        public int visible;

        public int days;// 和现在的差距 单位：天
        // 已打卡
        @JsonProperty("crowd")
        public List<UserBean> been_lists;


        /// 标签
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TagsBean {
            public int id;
            public int create_by;
            public String title;


        }


        public int model_id;

        /**
         * KOIBean and LotteryBean each declare their own JoinListsBean with the same three fields;
         * lists of one cannot be assigned to the other without copying.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class KOIBean {
            public int thread_id;
            public int lottery_id;
            public String price;// 诚意金
            public int join_nums;// 诚意金参与次数
            public List<JoinListsBean> join_lists;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class JoinListsBean {
                public int uid; // 用户id
                public String avatar;
                public String nickname;

            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LotteryBean {
            public int join_nums;
            /**
             * Amounts in this block are strings, unlike the double price on LoveListsBean; parse
             * them before any arithmetic.
             */
            public String price;
            public int lottery_id;// 抽奖Id
            public int thread_id;//RoadBook id
            public String money;
            public String money_total;

            // 参与列表
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class JoinListsBean {
                public int uid; // 用户id
                public String avatar;
                public String nickname;

            }

            public List<JoinListsBean> join_lists;
        }

        /**
         * koi and lottery bind from keys of the same names and stay null when the reply lacks
         * them.
         */
        public KOIBean koi;
        public LotteryBean lottery;

    }
}
