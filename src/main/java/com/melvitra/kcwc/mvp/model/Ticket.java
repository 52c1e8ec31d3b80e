/*
 * Parses a ticket's display data: times and price as strings, images, colour, rule and remarks.
 * bg_img and logo_img keep their snake_case names as fields, and the class is Serializable.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Ticket implements Serializable {
    public int status;
    public String rule;
    public String bg_img;
    public String logo_img;
    public String remarks;
    @JsonProperty("end_time")
    public String endTime;
    @JsonProperty("begin_time")
    public String beginTime;
    public String price;
    public String color;
    public String name;
    public int id;
}
