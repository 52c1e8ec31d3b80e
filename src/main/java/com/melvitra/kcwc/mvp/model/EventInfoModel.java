/*
 * Jackson model for a lottery event: its counts, prize amounts, status and period fields, the
 * lucky and no-lucky codes, and a city list. It also holds joined and winning users, coupons,
 * sponsor giveaways, a road book and a weighted prize config. Annotated fields use their
 * snake_case keys. Unannotated public fields such as is_open, prize_nums, join_lists and open_nums
 * bind by field name. Every class ignores unknown keys, so a missing key leaves 0, 0.0 or null and
 * an extra one is dropped. It serves as the detail part of EventIDInfoModel.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.entity.DataItem;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EventInfoModel {

    @JsonProperty("id")
    public int id;

    @JsonProperty("name")
    public String name;
    @JsonProperty("join_nums")
    public int join_nums;
    @JsonProperty("is_on")
    public int is_on;           //是否开始抽奖
    public int is_open;
    /**
     * Prize amounts are doubles, so sums and comparisons carry floating-point rounding; format
     * them before display.
     */
    @JsonProperty("price_total")
    public double price_total;   //奖励价格

    @JsonProperty("price_cash")
    public double price_cash;   // 现金券价格

    @JsonProperty("price_coupon")
    public double price_coupon;   // 抵扣券价格

    @JsonProperty("price_coupon_org")
    public double price_coupon_org; // 完全抵扣券

    @JsonProperty("cash_address")
    public String cash_address;              // 现金券中奖地址文字描述

    /**
     * Unlike the other price_* fields this one is read as a String, not a double.
     */
    @JsonProperty("price_to_code")
    public String price_to_code;    //抽中了钥匙

    @JsonProperty("price_no_lucky")
    public double price_no_lucky;    //未中奖

    @JsonProperty("lucky_code")
    public String lucky_code;

    @JsonProperty("nolucky_code")
    public String nolucky_code;

    @JsonProperty("lucky_nums")
    public int lucky_nums;    //中奖数量

    public int prize_nums;

    @JsonProperty("area_name")
    public String area_name;

    @JsonProperty("area_names")
    public String area_names;

    @JsonProperty("status")
    public int status;  //活动状态

    @JsonProperty("quarter")
    public int quarter;

    @JsonProperty("year")
    public int year;

    @JsonProperty("month")
    public int month;

    @JsonProperty("lottery_type")
    public int lottery_type;

    @JsonProperty("city_id")
    public int city_id;

    @JsonProperty("join_org_nums")
    public int join_org_nums;

    @JsonProperty("code_nums")
    public int code_nums;

    @JsonProperty("code_nums_org")
    public int code_nums_org;

    @JsonProperty("price_coupon_total")
    public double price_coupon_total;

    @JsonProperty("coupon_nums")
    public int coupon_nums;

    @JsonProperty("create_time")
    public String create_time;

    @JsonProperty("coupon_valid_time")
    public String coupon_valid_time;
    /**
     * city_lists binds by field name to DataItem entries.
     */
    public List<DataItem> city_lists;

    // 是否关注车会
    @JsonProperty("is_follow_org")
    public int is_follow_org;

    // 是否关注车会的发起人
    @JsonProperty("is_follow_me")
    public int is_follow_me;

    public List<UserBean> join_lists;
    /**
     * Coupon entries reuse the nested bean from LotteryCouponModel, so changes to that class
     * change how this list is read.
     */
    public List<LotteryCouponModel.ListBean.CouponBean> coupon_lists;
    public List<UserBean> lucky_lists;
    public RoadBookBean roadbook;
    public String content;
    public ConfigBean config;
    public String open_time;
    public int related_city_id;
    public double related_price_total;
    public String intro;
    /**
     * Each Sponsor carries a uid, nickname, avatar, sex, org_name and price_give as a string.
     */
    public List<Sponsor> give_lists; //赠送优惠券信息
    @JsonProperty("is_follow_org_super")
    public int is_follow_org_super; //是否关注了评论大号
    public int open_nums; //开奖期数

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Sponsor {

        public int uid;
        public String nickname;
        public String avatar;
        public int sex;
        public String org_name;
        public String price_give;

    }


    /**
     * Used for both join_lists and lucky_lists; code and is_valid are read per user.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserBean {

        public int uid;
        @JsonProperty("nickname")
        public String nickname;

        public String avatar;
        public String code;

        public String create_time;
        public int is_valid;
        public int sex;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoadBookBean {

        public String cover;
        public String title;
        public int id;
        public int create_by;
        public String nickname;
        public int model_id;
    }

    /**
     * Ten numbered tiers, each with a weight, value and limit read from keys weight_n, value_n and
     * limit_n for n from 1 to 10; a tier missing from the response reads as 0, null and 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ConfigBean {

        public int weight_1;
        public String value_1;
        public int limit_1;
        public int weight_2;
        public String value_2;
        public int limit_2;
        public int weight_3;
        public String value_3;
        public int limit_3;
        public int weight_4;
        public String value_4;
        public int limit_4;
        public int weight_5;
        public String value_5;
        public int limit_5;
        public int weight_6;
        public String value_6;
        public int limit_6;
        public int weight_7;
        public String value_7;
        public int limit_7;
        public int weight_8;
        public String value_8;
        public int limit_8;
        public int weight_9;
        public String value_9;
        public int limit_9;
        public int weight_10;
        public String value_10;
        public int limit_10;
    }
}
