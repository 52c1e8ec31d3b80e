/*
 * Order price figures read as doubles: amount by name, with amount_ori and amount_discount mapped
 * to camelCase fields. Any missing key reads as 0.0.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TicketOrderModel {
    public double amount;
    @JsonProperty("amount_ori")
    public double amountOri;
    @JsonProperty("amount_discount")
    public double amountDiscount;
}
