/*
 * Groups five empty nested bean types, one for each kind of business record. Each ignores every
 * JSON key, so parsing into any of them yields a bare object.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BusinessRecordModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActivityItem {
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BasicInfoItem {
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CouponItem {
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SeeItem {
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TicketItem {
    }
}
