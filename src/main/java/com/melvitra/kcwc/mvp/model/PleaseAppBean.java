/*
 * Binds a list of play activities wrapped in data.list. Each DataList item carries status, times,
 * start, meeting and destination places with their cities, seat counts, a thread id and a textual
 * type.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PleaseAppBean {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        /**
         * The items sit one level down, under data.list.
         */
        public List<DataList> list;
    }

    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataList {
        /**
         * Status is a number, while type below is a String.
         */
        @JsonProperty("activity_status")
        public int activityStatus;
        @JsonProperty("begin_time")
        public String beginTime;
        public String cover;
        @JsonProperty("dest_city")
        public String destCity;
        public String destination;
        @JsonProperty("end_time")
        public String endTime;
        public int id;
        /**
         * num and pass_num are plain ints, so a missing key binds to 0.
         */
        public int num;
        @JsonProperty("pass_num")
        public int passNum;
        /**
         * The JSON key rend_city is bound to rendCity and pairs with rendezvous.
         */
        @JsonProperty("rend_city")
        public String rendCity;
        public String rendezvous;
        public String start;
        @JsonProperty("start_city")
        public String startCity;
        /**
         * The id of the thread linked to the activity.
         */
        @JsonProperty("thread_id")
        public int threadId;
        public String title;
        public String type;
    }
}
