/*
 * Refundable-coupon data made of the coupon's order detail and the list of codes that can be
 * refunded.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**查询可以退款的优惠券列表
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponRefoundModel {
    public CouponOrderDetailModel.OrderDetailCoupon coupon;
    /**
     * With no annotation, this binds to the JSON key canRefundCode exactly as named.
     */
    public ArrayList<RefundCode> canRefundCode;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RefundCode{
        public String price;
        public String code;
        public int id;
        /**
         * A boolean that starts false unless the JSON sets it, so each code begins unselected.
         */
        public boolean isSelected;
    }
}
