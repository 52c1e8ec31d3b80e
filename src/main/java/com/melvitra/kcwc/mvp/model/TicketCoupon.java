/*
 * Coupon subtype that Jackson fills with the distribution and ticket ids, a coupon title, an int
 * can_get flag and a string ticket type. It ignores unknown keys, and any key that is missing
 * keeps 0 or null.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TicketCoupon extends Coupon{
    @JsonProperty("distribute_id")
    public int distributeId;
    @JsonProperty("ticket_id")
    public int ticketId;
    @JsonProperty("coupon_title")
    public String couponTitle;
    @JsonProperty("can_get")
    public int canGet;
    @JsonProperty("ticket_type")
    public String ticketType;
}
