/*
 * Paged list of coupons offered for a red packet; each item holds stock counts and a nested coupon
 * with id, title and cover.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * 红包选择优惠券
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RedpackSelectCouponModel extends BasePageModel
{
    public ArrayList<RedpackSelectCouponItem> list;

    /**
     * 优惠券列表
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RedpackSelectCouponItem
    {
        public int id;

        public int count;

        public int inventory;

        public int is_expiration;

        /**
         * coupon is null when the item has no coupon object, so check it before reading its title.
         */
        public RedpackCoupon coupon;
    }

    /**
     * 优惠券内容
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RedpackCoupon
    {
        public int id;

        public String title;

        public String cover;

    }
}
