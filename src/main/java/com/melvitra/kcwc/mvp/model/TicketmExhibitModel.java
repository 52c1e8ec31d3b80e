/*
 * Maps a JSON object with address, cover, name, status, id and time fields. @JsonProperty maps the
 * snake_case time and expiry keys to camelCase fields, and unknown keys are skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TicketmExhibitModel {
    public String address;
    public String cover;
    @JsonProperty("end_time")
    public String endTime;
    public int id;
    @JsonProperty("is_expire")
    public int isExpire;
    public String name;
    @JsonProperty("start_time")
    public String startTime;
    public int status;
}
