/*
 * Only wraps CouponFellowItem; the outer class has no fields of its own.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponFellowModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CouponFellowItem {
        /**
         * Each item carries a message type, a creation time as text, a list of plain strings and
         * two text lines, h1 and h2.
         */
        @JsonProperty("msg_type")
        public String msgType;
        @JsonProperty("create_time")
        public String createTime;
        public List<String> data;
        public String h1;
        public String h2;
    }
}
