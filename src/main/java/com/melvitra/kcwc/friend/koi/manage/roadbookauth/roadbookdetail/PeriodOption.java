/*
 * Holds one period entry that Jackson decodes, ignoring unknown keys, and that also serves as a
 * ChoosePopWindow item whose label is built from year and month. The with* setters change this
 * same instance and return it, so an entry can be built in one chained expression, as the
 * fragment's debug list does.
 */
package com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

/**
 * 锦鲤期
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PeriodOption implements ChoosePopWindow.PopItem {
    
    /**
     * selectPeriod sends this id to load the period's detail; an entry built without withId keeps
     * 0.
     */
    @JsonProperty("id")
    public int id;
    
    @JsonProperty("name")
    public String name;
    
    @JsonProperty("year")
    public int year;
    
    @JsonProperty("quarter")
    public int quarter;
    
    @JsonProperty("month")
    public int month;
    
    @JsonProperty("lottery_type")
    public int lotteryType;
    
    @JsonProperty("city_id")
    public int cityId;
    
    @JsonProperty("thread_ids")
    public String threadIds;
    
    /**
     * The month is not zero-padded, so year 2019 and month 9 give "2019-9"; the fragment writes
     * the same format into its month label.
     */
    @Override
    public String getShowText() {
        return year + "-" + month;
    }
    
    public PeriodOption withId(int id) {
        this.id = id;
        return this;
    }
    
    public PeriodOption withName(String name) {
        this.name = name;
        return this;
    }
    
    public PeriodOption withYear(int year) {
        this.year = year;
        return this;
    }
    
    public PeriodOption withQuarter(int quarter) {
        this.quarter = quarter;
        return this;
    }
    
    public PeriodOption withMonth(int month) {
        this.month = month;
        return this;
    }
    
    public PeriodOption withCityId(int cityId) {
        this.cityId = cityId;
        return this;
    }
    
    public PeriodOption withLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
        return this;
    }
    
    public PeriodOption withThreadIds(String threadIds) {
        this.threadIds = threadIds;
        return this;
    }
}
