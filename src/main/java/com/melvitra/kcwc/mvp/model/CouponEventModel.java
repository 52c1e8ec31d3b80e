/*
 * Jackson-mapped coupon event with id, cover, title, inventory and a get_limit value, with unknown
 * keys ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponEventModel {

    @JsonProperty("id")
    public int id;

    @JsonProperty("cover")
    public String cover;

    @JsonProperty("title")
    public String title;

    @JsonProperty("inventory")
    public String inventory;

    /**
     * The annotation keeps the binding to get_limit, so renaming this field does not change the
     * JSON key.
     */
    @JsonProperty("get_limit")
    public int limitNums;

}
