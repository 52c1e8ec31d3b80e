/*
 * Jackson target with two lists, list and lists, whose elements are the nested RideData class,
 * which shadows the top-level RideData inside this file.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RideDataModel {
    /**
     * The two keys bind separately, so a response that carries only one of them leaves the other
     * field null.
     */
    public List<RideData> list;
    public List<RideData> lists;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RideData {
        public String avatar;
        public int been_count;
        public String been_end;
        public String been_start;
        @JsonProperty("book_id")
        public int bookId;
        @JsonProperty("book_status")
        public int bookStatus;
        public String cover;
        /**
         * distance is an int, but mileage, speed_max and the times are text, so any arithmetic on
         * them needs parsing first.
         */
        public int distance;
        @JsonProperty("end_adds")
        public String endAdds;
        @JsonProperty("end_time")
        public String endTime;
        public int id;
        public String mileage;
        @JsonProperty("speed_max")
        public String speedMax;
        @JsonProperty("start_adds")
        public String startAdds;
        @JsonProperty("start_time")
        public String startTime;
        public int status;
        public String time;
        public String title;
        @JsonProperty("via_count")
        public int viaCount;
    }
}
