/*
 * Jackson model for one store event. Its title, model, logo, destination and dates come from the
 * keys named in its JsonProperty annotations.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON keys with no matching field are dropped instead of failing the whole parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreEventModel {


    /**
     * The explicit no-argument constructor lets Jackson create the object before it sets the
     * public fields.
     */
    public StoreEventModel() {
    }

    /**
     * id : 1
     * title : 销量领先活动
     * model : 越野
     * destination : 北美越野
     * begin_date : 2018-05-18
     * end_date : 2018-05-20
     */

    @JsonProperty("id")
    public int id;
    @JsonProperty("title")
    public String title;
    @JsonProperty("model")
    public String model;
    @JsonProperty("logo")
    public String logo;
    @JsonProperty("destination")
    public String destination;
    @JsonProperty("start")
    public String start;
    /**
     * The dates are kept as Strings in the form the sample shows, such as 2018-05-18.
     */
    @JsonProperty("begin_date")
    public String beginDate;
    @JsonProperty("end_date")
    public String endDate;
}
