/*
 * Jackson target for one page of the user's test-drive entries, shaped like the self-drive model.
 * Neither class carries JsonIgnoreProperties, so tolerance of unknown keys rests on the
 * ObjectMapper configuration.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 试乘试驾
 */

public class MyTestDriveModel {

    /**
     * count binds the key count by name. It is taken from the server rather than computed from the
     * list.
     */
    public int count;
    @JsonProperty("list")
    public List<ListData> list;

    public static class ListData {

        @JsonProperty("title")
        public String title;
        @JsonProperty("id")
        public int id;
        @JsonProperty("activity_status_button")
        public String activityStatusButton;
        @JsonProperty("check_status")
        public int checkStatus;
        @JsonProperty("status")
        public int status;
        /**
         * rendezvous is a field the self-drive model lacks. It is kept as a raw string.
         */
        @JsonProperty("rendezvous")
        public String rendezvous;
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
        @JsonProperty("begin_time")
        public String beginTime;
        @JsonProperty("end_time")
        public String endTime;
        @JsonProperty("cover")
        public String cover;
        /**
         * Absent status_button leaves this null, not an empty list.
         */
        @JsonProperty("status_button")
        public List<String> statusButton;
    }
}
