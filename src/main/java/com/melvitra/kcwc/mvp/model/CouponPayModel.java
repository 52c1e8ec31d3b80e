/*
 * Payment result holding total_price as a string and the is_pay flag as an int.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CouponPayModel {
    @JsonProperty("total_price")
    public String totalPrice;

    @JsonProperty("is_pay")
    public int isPay;
}
