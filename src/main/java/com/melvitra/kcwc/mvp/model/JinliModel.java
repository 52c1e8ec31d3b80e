/*
 * Holds one page of a list: count plus ListBean entries, each bound from JSON keys that match the
 * field names, with unknown keys skipped at every level. Each entry may carry a lottery and a koi
 * block, participant lists, tags and an untyped crowd list. Only the outer class carries @Keep.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class JinliModel {

    public int count;
    /**
     * Declared as ArrayList, so Jackson creates that concrete list type for the list key.
     */
    public ArrayList<ListBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean {

        public int id;
        public int group_id;
        public int days;
        public String title;
        public String hold;
        public String cover;
        public int visible;
        public int join_nums;
        public int punch_count;
        public int arouse_id;
        /**
         * Both nested objects stay null when their key is absent or null in the JSON.
         */
        public LotteryBean lottery;
        public KoiBean koi;
        public int twitter_id;
        public String model;
        public String hold_longitude;
        public String hold_latitude;
        public String action_log;
        public int comment_count;
        public int is_punch;
        public int is_digg;
        public String forward_content;
        /**
         * Bound from the been_lists key; each element is a BeanList.
         */
        public List<BeanList> been_lists;
        /**
         * Element type is unknown, so Jackson fills JSON objects as maps and leaves scalars as
         * their plain Java values.
         */
        public List<?> crowd;
        public List<TagsBean> tags;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LotteryBean {

            public int lottery_id;
            public int target_id;
            public int prize_nums;
            public int join_nums;
            public int create_type;
            public int lucky_nums;
            public int open_type;
            public String open_time;
            public int open_nums;
            public int is_open;
            /**
             * money arrives as a number, while price and money_total are kept as strings.
             */
            public double money;
            public String price;
            public String money_total;
            public List<CouponListsBean> coupon_lists;
            public List<JoinListsBean> join_lists;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class CouponListsBean {

                public int issue_org_id;
                public String org_name;
                public int nums;
                public String cover;
                public String denomination;
                public String title;
                public int id;
            }

            /**
             * A separate class from KoiBean.JoinListsBean despite identical fields, so values of
             * one cannot be assigned to the other.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class JoinListsBean {

                public int uid;
                public String nickname;
                public String avatar;
                public int sex;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class KoiBean {

            public int lottery_id;
            public int thread_id;
            public int join_nums;
            public String price;
            public String money;
            public String money_total;
            public List<JoinListsBean> join_lists;

            /**
             * Mirrors LotteryBean.JoinListsBean field for field but is a distinct type.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class JoinListsBean {

                public int uid;
                public String nickname;
                public String avatar;
                public int sex;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BeanList {
            public String avatar;
            public String nickname;
            public int sex;
            public int uid;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TagsBean {
            public String title;
            public int id;
            public int create_by;
        }
    }
}
