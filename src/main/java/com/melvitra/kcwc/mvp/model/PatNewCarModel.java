/*
 * Holds the data part of the new-car list response, which PatNewCarService wraps in
 * ResponseMessage. It carries the review and scoring permission flags, the event, Pagination and
 * the rows. Public fields are bound by name or by their @JsonProperty key, and every class here
 * skips JSON keys it does not declare.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 通车/车模列表相关的实体类
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PatNewCarModel {
    public Pagination pagination;
    /**
     * These are plain int flags. When a key is missing they keep Java's default of 0, which the
     * comments treat as no permission.
     */
    public int auth;  // 审核权限
    @JsonProperty("img_auth")
    public int imgAuth;  // 计分权限 1有权限 0没权限
    public Event event;
    public List<DataList> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataList {
        public int id; // 通车/车模id
        @JsonProperty("new_car_name")
        public String newCarName; // 通车名称
        /**
         * Ids are ints, so a missing id reads as 0 rather than null.
         */
        @JsonProperty("product_id")
        public int productId;  // 车型id
        @JsonProperty("product_name")
        public String productName; // 车型名称
        @JsonProperty("series_id")
        public int seriesId;  // 车系id
        @JsonProperty("series_name")
        public String seriesName; // 车系名称
        @JsonProperty("factory_id")
        public int factoryId;  // 厂商ID
        @JsonProperty("factory_name")
        public String factoryName; // 厂商名称
        public int status;  // 状态 0-待审核 1-已通过 2-已禁用
        @JsonProperty("post_real_name")
        public String postRealName; //   上传人真实姓名
        @JsonProperty("post_nickname")
        public String postNickName; // 上传人昵称
        /**
         * Times stay as the server's strings; no date parsing happens here.
         */
        @JsonProperty("post_time")
        public String postTime; // 上传时间
        @JsonProperty("review_real_name")
        public String reviewRealName; //   审核人真实姓名
        @JsonProperty("review_nickname")
        public String reviewNickName; //  审核人昵称
        @JsonProperty("review_time")
        public String reviewTime; // 审核时间
        @JsonProperty("is_post_user")
        public int isPostUser; // 是否有权限修改当前的照片
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Event {
        public int id;
        public String cover;
        public String name;
    }

}
