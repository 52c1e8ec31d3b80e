/*
 * Jackson model for an auto show event holding its id, names, cover, nums and a limit read from
 * can_get_nums; unknown keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 名称：车展对象
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Event {

    @JsonProperty("id")
    public int id;
    @JsonProperty("ticket_name")
    public String ticketName;
    @JsonProperty("name")
    public String name;
    @JsonProperty("cover")
    public String cover;
    @JsonProperty("nums")
    public int nums;          //抢票人数
    @JsonProperty("can_get_nums")
    public int limitNums;

}
