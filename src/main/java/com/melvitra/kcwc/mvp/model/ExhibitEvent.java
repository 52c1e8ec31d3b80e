/*
 * Holds one event as ExhibitionService.getEventList returns it in a list: id, title, cover, and
 * start and end times as text.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExhibitEvent {
    public String cover;
    @JsonProperty("end_time")
    public String endTime;
    public int id;
    @JsonProperty("start_time")
    public String startTime;
    public String title;
}
