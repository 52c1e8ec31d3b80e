/*
 * Serializable holder for test-drive location, schedule, review and recruit values, bound to
 * snake_case JSON keys through @JsonProperty.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class CacheTestDriveModel implements Serializable {
    /**
     * The end fields are bound to start_ keys, so JSON start_province fills endProvince and is
     * written back under start_province.
     */
    @JsonProperty("start_province")
    public String endProvince;
    @JsonProperty("start_city")
    public String endCity;
    @JsonProperty("start_district")
    public String endDistrict;
    @JsonProperty("start_area")
    public String endArea;

    @JsonProperty("dest_latitude")
    public String destLatitude; //目的地纬度
    @JsonProperty("dest_longitude")
    public String destLongitude; //目的地经度

    @JsonProperty("need_review")
    public int needReview;
    @JsonProperty("limit_max")
    public String limitMax;

    /**
     * Here recruit holds CarBeanPlus items, not the SkillModel items of CacheSelfDriveModel.
     */
    @JsonProperty("recruit")
    public ArrayList<CarBeanPlus> recruit;

    @JsonProperty("begin_time")
    public String beginTime;
    @JsonProperty("end_time")
    public String endTime;
    @JsonProperty("deadline_time")
    public String deadlineTime; //截止时间

    public String destination;
    public String sponsor;
}
