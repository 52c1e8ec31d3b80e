/*
 * Wraps the coupon_list JSON array as a list of Coupon objects.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CouponListData {

    @JsonProperty("coupon_list")
    public List<Coupon> lists;
}
