/*
 * Holds the result of scanning a coupon off: its title, denomination, validity window and check
 * time, all times as text.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponScanOffResultModel {
    @JsonProperty("begin_time")
    public String beginTime;
    @JsonProperty("check_time")
    public String checkTime;
    /**
     * code is an int here, while CouponOrderDetailModel.code is a String.
     */
    public int code;
    public String denomination;
    @JsonProperty("end_time")
    public String endTime;
    public String title;
}
