/*
 * Jackson-bound event inquiry data: place, schedule, application total and days remaining; unknown
 * keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * service 询展的信息 model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class SaleAskShowModel {
    public int area;
    /**
     * 展会状态  0即将开始  1正在进行 2已结束
     */
    public int event_now_status;
    public String address;
    public String name;
    /**
     * Start and end times stay as strings, while remaining arrives as a ready integer count.
     */
    public String end_time;
    public String inputs;
    public int total_apply;
    public int city;
    public int id;
    public String start_time;
    public String cover;
    public int province;

    /**
     * 剩余询展天数
     */
    public int remaining;

}
