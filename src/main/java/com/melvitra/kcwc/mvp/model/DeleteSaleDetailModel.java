/*
 * Holds one sale-application record as Jackson reads it from JSON. The record covers the applicant
 * and their car, the event, hall and park slot it belongs to, and image and text fields. Nested
 * objects carry the event's status, its time window and a certificate. Top-level fields are public
 * and map to snake_case keys through @JsonProperty, or to a key with the field's own name where
 * there is no annotation. The class has no behaviour, so callers read the fields directly after
 * parsing.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * With ignoreUnknown set, keys in the response that match no property are skipped instead of
 * failing the whole parse. The nested beans carry the same setting.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteSaleDetailModel {

    /**
     * Absent keys leave int fields at 0 and String and object fields at null, so a 0 here cannot
     * be told apart from a missing user_id.
     */
    @JsonProperty("user_id")
    public int userId;
    /**
     * Bound from the key "cert", taken from the field name because there is no annotation.
     */
    public CertBean cert;

    /**
     * The wildcard element type gives Jackson no target class, so each element arrives as a
     * generic value such as a Map, List, String or number rather than a typed bean.
     */
    public List<?> helpList;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventStatusBean {
        @JsonProperty("statusName")
        private String statusName;
        private int    status;
        private String statusTime;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventTimeBean {
        private String date;
        private String start;
        private String end;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CertBean {
        private int    id;
        private int    catid;
        private int    ch_id;
        private String name;
        private String company;
        private String mobile;
        private String brand;
        private int aid;
        private int status;
        private String lose_time;
        private int oid;
        private int type;
        private int cert_type;
        private int check_status;
        private String cert_sn;
        private String cert_sn_list;
        private String send_time;
        private String inviter;
        private int cid;
        private int is_relation;
        private int is_sync;
        private String sync_time;
        private int is_bind;
        private int is_print;
        private int is_active;
        private int is_show;
        private int car_apply_id;
        private int qd_id;
        private int produce_type;
        private int day_message;
        private int is_on;
        private int seven_day_message;
        private String receive_time;
        private String sn_status;
        private String profile;
        private String profile_update_time;
        private int event_id;
        private String active_time;
        private String print_sn;
        private String print_time;
        private int checkin_nums;
        private int cert_vehicle_type;
        private int is_receive;
        private String serial_sn;
        private String serial_sn_list;
    }

    @JsonProperty("apply_id")
    public int applyId;
    @JsonProperty("car_id")
    public int carId;
    @JsonProperty("car_series_name")
    public String carSeriesName;
    @JsonProperty("plate_number")
    public String plateNumber;
    @JsonProperty("road_haul")
    public String roadHaul;
    @JsonProperty("in_place_time")
    public String inPlaceTime;
    @JsonProperty("out_place_time")
    public String outPlaceTime;
    @JsonProperty("in_park_time")
    public String inParkTime;
    @JsonProperty("out_park_time")
    public String outParkTime;
    @JsonProperty("driving_license")
    public String drivingLicense;
    @JsonProperty("buy_year")
    public int    buyYear;
    @JsonProperty("buy_month")
    public int buyMonth;
    @JsonProperty("buy_cost")
    public String buyCost;
    @JsonProperty("car_image_in")
    public String carImageIn;
    @JsonProperty("car_image_out")
    public String carImageOut;
    @JsonProperty("idcard_front")
    public String idcardFront;
    @JsonProperty("idcard_back")
    public String idcardBack;
    @JsonProperty("booth_cover")
    public String boothCover;
    @JsonProperty("buy_guide")
    public String buyGuide;
    @JsonProperty("buy_know")
    public String buyKnow;
    /**
     * status, id, avatar, nickname and price have no annotation and bind to JSON keys of exactly
     * the same name.
     */
    public int    status;
    @JsonProperty("statusName")
    public String statusName;
    @JsonProperty("apply_name")
    public String applyName;
    @JsonProperty("apply_phone")
    public String applyPhone;
    @JsonProperty("apply_sale_note")
    public String applySaleNote;
    @JsonProperty("apply_time")
    public String applyTime;
    public String avatar;
    @JsonProperty("brand_logo")
    public String brandLogo;
    @JsonProperty("brand_name")
    public String brandName;
    @JsonProperty("car_name")
    public String carName;
    @JsonProperty("delay_time")
    public int delayTime;
    @JsonProperty("end_time")
    public String endTime;
    @JsonProperty("event_address")
    public String eventAddress;
    @JsonProperty("event_cover")
    public String eventCover;
    @JsonProperty("event_end_time")
    public String eventEndTime;
    @JsonProperty("event_id")
    public int eventId;
    @JsonProperty("event_name")
    public String eventName;
    @JsonProperty("event_start_time")
    public String eventStartTime;
    /**
     * A JSON null or a missing event_status key leaves this null, so callers must check it before
     * reading from it.
     */
    @JsonProperty("event_status")
    public EventStatusBean eventStatus;
    @JsonProperty("event_time")
    public EventTimeBean eventTime;
    @JsonProperty("first_access_control_time")
    public String firstAccessControlTime;
    @JsonProperty("hall_id")
    public int hallId;
    @JsonProperty("hall_name")
    public String hallName;
    public int id;
    @JsonProperty("last_in_park_time")
    public String lastInParkTime;
    public String nickname;
    @JsonProperty("park_id")
    public int parkId;
    @JsonProperty("park_name")
    public String parkName;
    @JsonProperty("park_time")
    public String parkTime;
    @JsonProperty("park_time_id")
    public int parkTimeId;
    @JsonProperty("park_time_slot")
    public String parkTimeSlot;
    public String price;
    /**
     * The field is declared int, so Jackson by default accepts a JSON number or numeric text here,
     * and non-numeric text makes the parse fail.
     */
    @JsonProperty("price_string")
    public int priceString;
    @JsonProperty("series_id")
    public int seriesId;
    @JsonProperty("start_time")
    public String startTime;
    @JsonProperty("thread_id")
    public int threadId;
    @JsonProperty("time_id")
    public int timeId;
}
