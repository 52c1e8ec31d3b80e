/*
 * Parses a place record with an id, coordinates and poi text, plus a thread_list of entries. The
 * snake_case counters and create time map onto camelCase fields.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripBookRecordModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        public int id;
        public double lat;
        public double lng;
        public String poi;
        /**
         * Null when the key is absent, so an absent list is not the same as an empty one.
         */
        @JsonProperty("thread_list")
        public List<ThreadList> threadList;

        /**
         * A post written at this place.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ThreadList {
            @JsonProperty("reply_count")
            public int replyCount;
            @JsonProperty("digg_count")
            public int diggCount;
            @JsonProperty("view_count")
            public int viewCount;
            @JsonProperty("create_time")
            public String createTime;
            public int id;
            public String title;
            public String model;
            /**
             * A list of strings, so one entry may carry several cover values or none.
             */
            public List<String> cover;
        }
    }
}
