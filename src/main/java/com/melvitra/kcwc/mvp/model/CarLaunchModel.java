/*
 * New-car list for an event: the event name, a "list" page of NewCarBean entries with Pagination,
 * and share_data. share_data is untyped and bound by its exact field name.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 活动车展 新车接口
 *
 */
public class CarLaunchModel {
    @JsonProperty("event_name")
    public String eventName;     //活动名称

    @JsonProperty("list")
    public List<NewCarBean> lists;

    public Object share_data;

    @JsonProperty("pagination")
    public Pagination pagination;

}
