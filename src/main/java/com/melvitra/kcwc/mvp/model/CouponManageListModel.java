/*
 * Paged coupon-management response. Its list holds CouponManageItem entries, each wrapping a
 * Coupon with count and inventory strings and an expiration flag, and pagination carries the
 * paging data.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponManageListModel {

    @JsonProperty("list")
    public ArrayList<CouponManageItem> list;

    @JsonProperty("pagination")
    public Pagination pagination;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CouponManageItem {
        @JsonProperty("id")
        public int id;

        @JsonProperty("coupon")
        public Coupon coupon;

        @JsonProperty("count")
        public String count;

        @JsonProperty("inventory")
        public String inventory;

        /**
         * Read from is_expiration as an int, so it stays 0 when the key is missing.
         */
        @JsonProperty("is_expiration")
        public int isExpiration;


    }

}
