/*
 * Response envelope for a points purchase: code and msg report the outcome and data holds the
 * bought item, with unlisted JSON keys skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralPurchaseBean {

    public int code;
    public Data data;
    public String msg;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {

        public int id;
        /**
         * Bound from the JSON key point_type.
         */
        @JsonProperty("point_type")
        public int pointType;
        public int points;
        public double price;
    }
}
