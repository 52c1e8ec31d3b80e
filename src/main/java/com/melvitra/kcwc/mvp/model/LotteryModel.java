/*
 * Binds a counted page of lottery summaries, each ListBean carrying display fields plus short
 * participant and coupon previews. Its nested JoinListsBean and CouponListsBean are separate
 * classes from the same-named beans in LotteryInfoModel and hold fewer fields, so they are not
 * interchangeable.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LotteryModel {

    public int count;
    public List<ListBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean implements Serializable{

        public int id;
        public String name;
        public String cover;
        public int status;
        public String act_types;
        public String open_time;
        public int open_type;
        /**
         * money_total is a double while money is a String, so code comparing or adding the two
         * must convert one of them first.
         */
        public double money_total;
        public String money;
        public int lottery_type;
        public int is_join;
        public int join_nums;
        public int prize_nums;
        public int group_id;
        public int create_type;
        public String intro; // 导语
        public List<JoinListsBean> join_lists;

        public List<CouponListsBean> coupon_lists;
        public int open_nums;
        public int is_lucky;
        public int lucky_nums;
        public int is_open;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class JoinListsBean implements Serializable{

            public int uid;
            public String nickname;
            public int sex;
            public String avatar;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CouponListsBean implements Serializable{
            public int id;
            public String title;
            public String cover;
            /**
             * Typed double here, unlike the String denomination of the other coupon beans, so
             * values can't be passed between them unconverted.
             */
            public double denomination;

            public int nums;
            public int issue_org_id;
            public String org_name;
        }
    }
}
