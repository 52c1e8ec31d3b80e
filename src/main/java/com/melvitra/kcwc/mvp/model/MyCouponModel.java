/*
 * Binds one page of the user's coupon orders: a list of MyCouponOrder items plus the shared
 * BasePageModel.Pagination block, with unknown keys ignored at both levels.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyCouponModel {
    public ArrayList<MyCouponOrder> list;
    /**
     * Reuses the common pagination type, so paging works as it does for other lists.
     */
    public BasePageModel.Pagination pagination;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MyCouponOrder {
        /** Order id. */
        public String id;
        @JsonProperty("coupon_id")
        public int couponId;
        public String title;
        public String cover;
        /**
         * Price and denomination are strings, so they must be parsed before any arithmetic.
         */
        public String price;
        public String denomination;
        /** 0 unpaid, 1 usable, 2 used. */
        public int status;
        @JsonProperty("end_time")
        public String endTime;
    }
}
