/*
 * Coupon card for an activity: id, cover and title, with price and denomination kept as strings.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class ActivityInfoL4CouponList {
    public int id ;
    public String cover ;
    public String title ;
    public String price ;
    public String denomination ;
}
