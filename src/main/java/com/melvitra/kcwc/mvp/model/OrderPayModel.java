/*
 * Binds what is needed before paying: a review contact config, the amount as a string and one
 * SlaList with the apply and park-time ids.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderPayModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SlaList {
        @JsonProperty("apply_id")
        public int applyId;
        /**
         * The park-time id pairs with applyId to identify the booked slot.
         */
        @JsonProperty("park_time_id")
        public int parkTimeId;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ConfigBean {
        @JsonProperty("examine_mobile")
        public String examineMobile;
        @JsonProperty("examine_phone")
        public String examinePhone;
        /**
         * An int, unlike the string contact fields next to it.
         */
        @JsonProperty("examine_time")
        public int examineTime;
    }

    public ConfigBean config;
    /** The amount to pay, in yuan. */
    public String price;
    /**
     * Bound to a single SlaList, so the JSON value under sla_list must be an object.
     */
    @JsonProperty("sla_list")
    public SlaList slaList;
}
