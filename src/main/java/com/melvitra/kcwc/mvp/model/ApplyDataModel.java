/*
 * Maps an application list as a count plus entries that cover several kinds of request: show cars,
 * gift desk, timeline, parking and on/offline placement. One flat entry class carries the fields
 * of every kind, so any field a response omits stays at Java's default of 0 or null. Unknown keys
 * are ignored at every level.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplyDataModel {
    public int count;

    /**
     * The element type is the nested List class below, not java.util.List. Code that also imports
     * java.util.List must qualify one of the two names.
     */
    @JsonProperty("list")
    public ArrayList<List> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class List {
        public int id;
        public String car;
        public int status;
        @JsonProperty("goods_type")
        public int goodsType;
        public String statusName;
        public String price;
        /**
         * 展车上列处展示的字符串
         */
        @JsonProperty("price_string")
        public String priceString;
        @JsonProperty("user_id")
        public int userId;
        public String avatar;
        public String nickname;
        @JsonProperty("event_id")
        public int eventId;
        @JsonProperty("event_name")
        public String eventName;
        @JsonProperty("car_id")
        public int carId;
        @JsonProperty("brand_name")
        public String brandName;
        @JsonProperty("brand_logo")
        public String brandLogo;
        @JsonProperty("car_series_name")
        public String carSeriesName;
        @JsonProperty("car_name")
        public String carName;
        @JsonProperty("car_logo")
        public String carLogo;
        @JsonProperty("car_brand_name")
        public String carBrandName;
        @JsonProperty("series_id")
        public int seriesId;

        //礼台字段
        @JsonProperty("end_time")
        public String endTime;

        //车的几种图字段
        @JsonProperty("car_image_in")
        public String carImageIn;
        @JsonProperty("car_image_out")
        public String carImageOut;

        @JsonProperty("factory_name")
        public String factoryName;

        //动态
        @JsonProperty("event_start_time")
        public String eventStartTime;
        @JsonProperty("event_end_time")
        public String eventEndTime;

        @JsonProperty("hall_id")
        public int hallId;
        @JsonProperty("hall_name")
        public String hallName;

        @JsonProperty("in_place_time")
        public String inPlaceTime;
        @JsonProperty("apply_name")
        public String applyName;
        @JsonProperty("apply_phone")
        public String applyPhone;

        //停车
        @JsonProperty("plate_number")
        public String plateNumber;

        @JsonProperty("in_park_time")
        public String inParkTime;

        @JsonProperty("park_id")
        public int parkId;
        @JsonProperty("park_name")
        public String parkName;
        @JsonProperty("park_time")
        public String parkTime;
        @JsonProperty("buy_month")
        public int buyMonth;

        //上下线地点
        @JsonProperty("out_place_time")
        public String outPlaceTime;

        @JsonProperty("temp_add")
        public int tempAdd;

        @JsonProperty("check_apply_note")
        public String checkApplyNote;

        @JsonProperty("is_grounding")
        public int isGrounding;//1下线0上线

        /**
         * groundingReason is an int code, not text, and is 0 when the key is absent, so a sent 0
         * cannot be told apart from a missing value.
         */
        @JsonProperty("grounding_reason")
        public int groundingReason;

        @JsonProperty("park_time_id")
        public int parkTimeId;
        @JsonProperty("buy_year")
        public int buyYear;

        @JsonProperty("cancel_reason")
        public int cancelReason;

        @JsonProperty("start_time")
        public String startTime;
        @JsonProperty("out_park_time")
        public String outParkTime;
        @JsonProperty("road_haul")
        public String roadHaul;
        @JsonProperty("thread_id")
        public int threadId;
        @JsonProperty("thread_status")
        public int threadStatus;
        /**
         * eventStatus and eventTime are nested objects that stay null when their keys are absent,
         * so callers must check them before reading status or date.
         */
        @JsonProperty("event_status")
        public EventStatus eventStatus;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class EventStatus {
            public int status;
            public String statusName;
            @JsonProperty("start_status")
            public int startStatus;
            public String statusTime;
        }

        @JsonProperty("event_time")
        public EventTime eventTime;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class EventTime {
            public String date;
            public String start;
            public String end;
        }
    }
}
