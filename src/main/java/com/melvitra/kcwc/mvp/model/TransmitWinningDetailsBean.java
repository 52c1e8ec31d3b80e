/*
 * The outer class declares no fields. Its nested RecordList parses one record with an avatar, a
 * name and the prize_name_sub text.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransmitWinningDetailsBean {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RecordList {
        public String avatar;
        public String name;
        @JsonProperty("prize_name_sub")
        public String prizeNameSub;
    }
}
