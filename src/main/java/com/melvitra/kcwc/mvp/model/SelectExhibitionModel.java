/*
 * Parses one exhibition entry of a list from JSON and skips unknown keys. The snake_case end_time
 * and start_time keys map onto camelCase fields, and isSelect holds a local selection flag.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SelectExhibitionModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class List {
        public String address;
        public String cover;
        @JsonProperty("end_time")
        public String endTime;
        public int id;
        public String name;
        public int remaining;
        /**
         * Jackson never reads or writes this flag, so it is false after parsing and only setSelect
         * or a direct assignment changes it.
         */
        @JsonIgnore
        public boolean isSelect;

        public void setSelect(boolean select) {
            this.isSelect = select;
        }
        @JsonProperty("start_time")
        public String startTime;
    }
}
