/*
 * Holds an event's editable data under a single data key. Data carries three located points,
 * start, rend and destination, each with a name, city, adcode and double coordinates. It also
 * holds the event's own location, times, cover, participant limits, review and owner flags, intro
 * and conditions. The car and topic lists reuse the small CarList and TopicList beans defined
 * here.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CompilePleaseBean {
    /**
     * Null when the JSON has no data key; callers reach every field through it.
     */
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarList {
        @JsonProperty("car_name")
        public String carName;
        public int id;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        public String type;
        @JsonProperty("local_address")
        public String localAddress;
        /**
         * longitude and latitude are strings, while the three point groups use doubles, and a
         * missing double reads as 0.0.
         */
        public String longitude;
        public String latitude;
        public String adcode;
        /**
         * All times stay strings; nothing here parses or compares them.
         */
        @JsonProperty("begin_time")
        public String beginTime;
        @JsonProperty("car_list")
        public List<CompilePleaseBean.CarList> carList;
        public String cover;
        @JsonProperty("deadline_time")
        public String deadlineTime;
        @JsonProperty("dest_adcode")
        public String destAdcode;
        @JsonProperty("dest_city")
        public String destCity;
        @JsonProperty("dest_latitude")
        public double destLatitude;
        @JsonProperty("dest_longitude")
        public double destLongitude;
        public String destination;
        @JsonProperty("end_time")
        public String endTime;
        public String intro;
        /**
         * limit_max is an int but limit_min a string, so comparing the two needs a parse first.
         */
        @JsonProperty("limit_max")
        public int limitMax;
        @JsonProperty("limit_min")
        public String limitMin;
        /**
         * need_review and only_owner are int flags, not booleans.
         */
        @JsonProperty("need_review")
        public int needReview;
        @JsonProperty("only_owner")
        public int onlyOwner;
        @JsonProperty("other_condition")
        public String otherCondition;
        /**
         * The rend_ group has the same shape as the start_ and dest_ groups: adcode, city and
         * double coordinates.
         */
        @JsonProperty("rend_adcode")
        public String rendAdcode;
        @JsonProperty("rend_city")
        public String rendCity;
        @JsonProperty("rend_latitude")
        public double rendLatitude;
        @JsonProperty("rend_longitude")
        public double rendLongitude;
        public String rendezvous;
        /**
         * Reads 0 when absent, which an int cannot tell apart from a real id of 0.
         */
        @JsonProperty("roadbook_id")
        public int roadbookId;
        @JsonProperty("roadbook_title")
        public String roadbookTitle;
        public String start;
        @JsonProperty("start_adcode")
        public String startAdcode;
        @JsonProperty("start_city")
        public String startCity;
        @JsonProperty("start_latitude")
        public double startLatitude;
        @JsonProperty("start_longitude")
        public double startLongitude;
        public String title;
        /**
         * Both lists stay null when their keys are missing.
         */
        @JsonProperty("topic_list")
        public List<CompilePleaseBean.TopicList> topicList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TopicList {
        public int id;
        public String title;
    }
}
