/*
 * Exhibition entry; start and end times stay as raw strings, and unknown keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SelectExbitionModel {
    public int id;
    public String name;
    public String address;
    public String cover;
    public @JsonProperty("start_time") String startTime;
    public @JsonProperty("end_time") String endTime;
}
