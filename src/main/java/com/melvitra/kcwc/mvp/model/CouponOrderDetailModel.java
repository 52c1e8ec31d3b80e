/*
 * Holds one coupon order as Jackson reads it: number, status, quantity, amount, write-off code and
 * time, plus a summary of the ordered coupon.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponOrderDetailModel {
    /**
     * id is kept as text, while the nested coupon's id is an int.
     */
    public String id;
    @JsonProperty("order_sn")
    public String orderSn;
    /** 0 unpaid, 1 paid, 2 used. */
    public int status;
    public int num;
    /**
     * amount is text, so any arithmetic on it needs parsing first.
     */
    public String amount;
    /** Write-off code; the server sends it once the order is paid. */
    public String code;
    @JsonProperty("create_time")
    public String createTime;
    /**
     * coupon carries only id, title, cover, price and denomination, the same field names
     * CouponDetailModel uses.
     */
    public OrderDetailCoupon coupon;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderDetailCoupon {
        public int id;
        public String title;
        public String cover;
        public String price;
        public String denomination;
    }
}
