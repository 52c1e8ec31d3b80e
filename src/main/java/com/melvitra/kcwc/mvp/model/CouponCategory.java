/*
 * Jackson-mapped coupon category entry, where each field binds to the key named in its
 * @JsonProperty and unknown keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 优惠劵的分类
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponCategory {

    @JsonProperty("id")
    public int id;

    @JsonProperty("name")
    public String name;

    @JsonProperty("icon")
    public String icon;

    /**
     * desc is filled from the JSON key address, not from a desc key.
     */
    @JsonProperty("address")
    public String desc;

    /**
     * has_brand, coupon_total and pid are kept as strings, so numeric use needs parsing.
     */
    @JsonProperty("has_brand")
    public String has_brand;

    @JsonProperty("coupon_total")
    public String coupon_total;
    
    @JsonProperty("pid")
    public String pid;
}
