package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * The days of an exhibition and the time slots of each day that can be booked.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExhibitionIntervalModel {
    /** The booth the application shows at. */
    @JsonProperty("booth_id")
    public int boothId;
    @JsonProperty("time_slots")
    public ArrayList<TimeSlots> timeSlots;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TimeSlots {
        @JsonProperty("time_format")
        public String timeFormat;
        public ArrayList<Slots> slots;
        @JsonIgnore
        public boolean isSelect;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Slots {
            @JsonProperty("time_format")
            public String timeFormat;
            /**
             * 1 when the slot is fully booked.
             */
            public int id;
            @JsonProperty("is_full")
            public int isFull;
            @JsonIgnore
            public boolean isSelect;
        }
    }
}
