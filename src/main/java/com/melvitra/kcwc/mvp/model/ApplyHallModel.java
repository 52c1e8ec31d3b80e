/*
 * Maps the halls an applicant can pick, each with a hall id and name, a booth name and a nested
 * Booth record; unknown keys are ignored at each level.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplyHallModel {

    @JsonProperty("list")
    public ArrayList<ApplyHallModel.List> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class List {
        @JsonProperty("hall_id")
        public int hallId;
        @JsonProperty("hall_name")
        public String hallName;
        @JsonProperty("booth_name")
        public String boothName;
        @JsonProperty("booth")
        public ApplyHallModel.List.Booth booth;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Booth {

            public int id;
            public String name;
            public String cover;
            public int sort;
            public String addtime;
            public int status;
            @JsonProperty("event_id")
            public int eventId;
            /**
             * delete and status are plain int flags whose values are not defined in this file, and
             * both are 0 when absent.
             */
            public int delete;
            @JsonProperty("hall_id")
            public int hallId;
            @JsonProperty("admin_user_id")
            public int adminUserId;
        }

    }
}
