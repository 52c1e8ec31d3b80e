/*
 * Holds a user's lottery list: a count, plus rows describing each lottery, its counts, amounts,
 * open state and attached coupons.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalLottteryModel {

    public int count;
    public List<ListBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean implements Serializable {

        public int id;
        public String name;
        public String cover;
        public int lottery_type;
        public int open_nums;
        public int join_nums;
        public int lucky_nums;
        public int prize_nums;
        /**
         * Money amounts are strings here, not numbers, so any arithmetic needs parsing first.
         */
        public String money_total;
        public int is_open;
        public String open_time;
        public int status;
        public int create_type;
        public String create_time;
        public int lottery_id;
        public int act_type;
        public int is_lucky;
        public int is_open_real;
        public String open_time_real;
        public String money;
        public int open_type;
        public String money_coupon;
        public String act_types;
        public List<CouponListsBean> coupon_lists;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CouponListsBean implements Serializable {

            public int id;
            public String title;
            public int nums;
            public int issue_org_id;
            public String org_name;
            public String denomination;
        }
    }
}
