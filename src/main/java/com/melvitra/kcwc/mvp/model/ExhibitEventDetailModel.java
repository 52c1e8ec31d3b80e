package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One event of an exhibition, as its detail screen shows it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExhibitEventDetailModel {
    public int id;
    public String title;
    public String subtitle;
    public String cover;
    @JsonProperty("start_time")
    public String startTime;
    @JsonProperty("end_time")
    public String endTime;
    public String address;
    /** How many people joined or viewed it. */
    public int num;
    public String intro;
    /** The event's article, as HTML. */
    public String content;
    public List<Guest> guests;
    public List<Schedule> schedules;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Guest {
        public String name;
        public String title;
        public String avatar;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Schedule {
        public String time;
        public String title;
    }
}
