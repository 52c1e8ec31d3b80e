package com.melvitra.kcwc.mvp.model;

import java.util.ArrayList;
import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SaleDetailModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GoodsBean {
        public String area;
        public String brand;
        @JsonProperty("buy_month")
        public String buyMonth;
        @JsonProperty("buy_year")
        public String buyYear;
        public String car;
        public String describe;
        @JsonProperty("goods_type")
        public String goodsType;
        @JsonProperty("is_grounding")
        public int isGrounding;
        public double latitude;
        public double longitude;
        public String phone;
        public String price;
        @JsonProperty("road_haul")
        public String roadHaul;
        public String series;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventBean {
        @JsonProperty("apply_status")
        public String applyStatus;
        @JsonProperty("hall_name")
        public String hallName;
        public int id;
        public String name;
        @JsonProperty("park_is_change")
        public String parkIsChange;
        @JsonProperty("park_name")
        public String parkName;
    }

    public String address;
    @JsonProperty("apply_id")
    public int applyId;
    public String covers;
    @JsonProperty("create_time")
    public String createTime;
    @JsonProperty("end_time")
    public String endTime;
    public EventBean event;
    @JsonProperty("event_status")
    public String eventStatus;
    public GoodsBean goods;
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
    public Account.UserInfo user;
    @JsonProperty("view_count")
    public int viewCount;
    public int visible;
    @JsonProperty("visible_friends")
    public ArrayList<User> visibleFriends;
}
