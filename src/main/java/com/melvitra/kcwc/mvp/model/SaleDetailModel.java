/*
 * Jackson target for one sale post: top-level post fields, an EventBean with hall and park names,
 * and a GoodsBean that describes the car, with brand and series as IdName pairs, a rich-text
 * describe and a CarBean.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.entity.RichEditorEntity;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SaleDetailModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GoodsBean {
        public String area;
        /**
         * brand and series share the small IdName type, so both parse from objects carrying an id
         * and a name.
         */
        public IdName brand;
        /**
         * buy_month is an int while buy_year is text, so combining them needs a parse or format
         * step.
         */
        @JsonProperty("buy_month")
        public int buyMonth;
        @JsonProperty("buy_year")
        public String buyYear;
        public CarBean car;
        /**
         * The rich-text description of the car.
         */
        public RichEditorEntity describe;
        @JsonProperty("goods_type")
        public String goodsType;
        @JsonProperty("is_grounding")
        public int isGrounding;
        /**
         * Coordinates and road_haul are text, while price is a double, so a missing price reads as
         * 0.0.
         */
        public String latitude;
        public String longitude;
        public String phone;
        public double price;
        @JsonProperty("road_haul")
        public String roadHaul;
        public IdName series;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class IdName {
            public int id;
            public String name;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventBean {
        @JsonProperty("apply_status")
        public int applyStatus;
        @JsonProperty("hall_name")
        public String hallName;
        public int id;
        public String name;
        @JsonProperty("park_is_change")
        public int parkIsChange;
        @JsonProperty("park_name")
        public String parkName;
    }

    public String address;
    @JsonProperty("apply_id")
    public int applyId;
    public List<String> covers;
    @JsonProperty("create_time")
    public String createTime;
    @JsonProperty("end_time")
    public String endTime;
    public EventBean event;
    @JsonProperty("event_status")
    public int eventStatus;
    public GoodsBean goods;
    /**
     * has_event is an int flag, yet event is null whenever its key is missing, so check it before
     * reading the EventBean fields.
     */
    @JsonProperty("has_event")
    public int hasEvent;
    public int id;
    @JsonProperty("is_collect")
    public int isCollect;
    @JsonProperty("is_follow")
    public int isFollow;
    @JsonProperty("is_praise")
    public int isPraise;
    @JsonProperty("start_time")
    public String startTime;
    @JsonProperty("thread_status")
    public int threadStatus;
    public String title;
    /**
     * Reuses Account.UserInfo, whose mapping decides how this nested object parses.
     */
    public Account.UserInfo user;
    @JsonProperty("view_count")
    public int viewCount;
    public int visible;
    /**
     * An ArrayList of User, whereas covers above is a plain List of Strings.
     */
    @JsonProperty("visible_friends")
    public ArrayList<User> visibleFriends;
}
