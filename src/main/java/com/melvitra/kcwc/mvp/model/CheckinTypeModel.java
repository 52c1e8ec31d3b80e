/*
 * Check-in options for one event, made of a count, an Event summary and the list key read as
 * CheckinType entries. Each entry carries the form items it asks for.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckinTypeModel {
    public int count;
    public Event event;
    @JsonProperty("list")
    public List<CheckinType> types;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Event {
        public int id;
        public String name;
        public String cover;
        @JsonProperty("catid")
        public int catid;
        @JsonProperty("start_time")
        public String startTime; // 活动开始时间
        @JsonProperty("end_time")
        public String endTime; // 活动结束时间
    }

    /**
     * Each entry binds id, name and remarks by field name, and its apply_items become the forms
     * list.
     */
    public static class CheckinType {
        public int id;
        public String name;
        public String remarks;
        @JsonProperty("apply_items")
        public List<Form> forms;
    }
}
