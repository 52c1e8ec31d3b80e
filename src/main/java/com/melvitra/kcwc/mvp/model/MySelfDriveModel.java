/*
 * Jackson target for one page of the user's self-drive trips. Neither class carries
 * JsonIgnoreProperties, unlike most sibling models. Whether extra JSON keys are tolerated
 * therefore depends on how the ObjectMapper is configured.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 我的自驾游
 *
 */

public class MySelfDriveModel {

    /**
     * count has no annotation, so it binds the key count by field name. It is reported by the
     * server and may not equal list.size().
     */
    public int count;
    @JsonProperty("list")
    public List<ListData> list;

    public static class ListData {

        @JsonProperty("title")
        public String title;
        @JsonProperty("id")
        public int id;
        /**
         * activity_status_button is a single string. status_button below is a list of strings, so
         * the two keys carry different shapes.
         */
        @JsonProperty("activity_status_button")
        public String activityStatusButton;
        @JsonProperty("check_status")
        public int checkStatus;
        @JsonProperty("status")
        public int status;
        @JsonProperty("create_by")
        public int createBy;
        @JsonProperty("model")
        public String model;
        @JsonProperty("limit_max")
        public int limitMax;
        @JsonProperty("is_pass")
        public int isPass;
        @JsonProperty("activity_status")
        public int activityStatus;
        @JsonProperty("apply_num")
        public int applyNum;
        /**
         * begin_time and end_time stay unparsed strings. Any date handling happens elsewhere.
         */
        @JsonProperty("begin_time")
        public String beginTime;
        @JsonProperty("end_time")
        public String endTime;
        @JsonProperty("cover")
        public String cover;
        @JsonProperty("destination")
        public String destination;
        /**
         * A missing status_button key leaves this list null, so callers iterating it need a null
         * check.
         */
        @JsonProperty("status_button")
        public List<String> statusButton;
    }
}
