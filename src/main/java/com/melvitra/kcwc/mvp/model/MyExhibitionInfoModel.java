package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One exhibition application of an owner sale: the show, the booth, the car and its contact.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyExhibitionInfoModel {
    public int id;
    @JsonProperty("event_name")
    public String eventName;
    @JsonProperty("hall_name")
    public String hallName;
    @JsonProperty("park_name")
    public String parkName;
    @JsonProperty("booth_name")
    public String boothName;
    @JsonProperty("status_name")
    public String statusName;
    @JsonProperty("apply_name")
    public String applyName;
    @JsonProperty("apply_phone")
    public String applyPhone;
    @JsonProperty("plate_number")
    public String plateNumber;
    @JsonProperty("car_name")
    public String carName;
    @JsonProperty("in_place_time")
    public String inPlaceTime;
    @JsonProperty("out_place_time")
    public String outPlaceTime;
    @JsonProperty("event_time")
    public SaleMgrModel.ListBean.Apply.EventTime eventTime;
    /** What the exhibitor should know: arrival, parking and booth rules. */
    public String guide;
}
