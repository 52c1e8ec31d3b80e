/*
 * Jackson model pairing a lottery_info header (id and price_coupon) with a list of prize entries,
 * each holding prices, counts, content and LotteryCouponModel coupon lists.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EventSalerPrizeModel {


    /**
     * Field and nested type share the name lottery_info; where both could apply, Java reads the
     * name as the field.
     */
    public lottery_info lottery_info;
    public List<ListBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean {
        public String id;
        public String name;
        public String price;    // 抵扣卷原价
        public String coupon_price; // 抵扣卷的面额
        public String min_price; // 销售抵扣价格
        public String min_scale; // 销售分成比列
        public int prize_nums;
        public String content;
        public List<LotteryCouponModel.ListBean> coupon_lists;

        }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class lottery_info {
        public int id;
        public String price_coupon;
        }
}
