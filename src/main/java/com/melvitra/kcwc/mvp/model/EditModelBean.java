/*
 * Jackson model for editing an exhibition entry: a top-level auth value, one Detail record and a
 * factory list. Detail carries booth, hall, brand, factory and event ids with display names,
 * contact data and four int body measurements, plus an action log. Every class ignores unknown
 * keys. Every class is marked @Keep so shrinking leaves in place the fields that Jackson binds by
 * reflection.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 描述：编辑模块实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class EditModelBean {

    public int auth;
    @JsonProperty("detail")
    public Detail detail;
    @JsonProperty("factory_list")
    public List<FactoryListBean> factoryList;

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Detail {

        @JsonProperty("brand_id")
        public int brandId;
        @JsonProperty("factory_id")
        public int factoryId;
        @JsonProperty("event_id")
        public int eventId;
        @JsonProperty("first_brand_id")
        public int firstBrandId;
        @JsonProperty("booth_id")
        public int boothId;
        @JsonProperty("hall_id")
        public int hallId;
        @JsonProperty("hall_name")
        public String hallName;
        @JsonProperty("factory_name")
        public String factoryName;
        @JsonProperty("name")
        public String name;
        @JsonProperty("status")
        public int status;
        @JsonProperty("tel")
        public String tel;
        @JsonProperty("prize")
        public String prize;
        @JsonProperty("cover")
        public String cover;
        @JsonProperty("waist")
        public int waist;
        @JsonProperty("bust")
        public int bust;
        @JsonProperty("hipline")
        public int hipline;
        @JsonProperty("height")
        public int height;
        @JsonProperty("create_by")
        public int createBy;
        @JsonProperty("is_show")
        public int isShow;
        @JsonProperty("create_time")
        public String createTime;
        /**
         * Entries pair a mark and create_time with a nickname and real_name; the list stays null
         * when action_log is absent.
         */
        @JsonProperty("action_log")
        public List<ActionLog> actionLog;

        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ActionLog {

            @JsonProperty("mark")
            public String mark;
            @JsonProperty("create_time")
            public String createTime;
            @JsonProperty("nickname")
            public String nickName;
            @JsonProperty("real_name")
            public String realName;

        }
    }
}
