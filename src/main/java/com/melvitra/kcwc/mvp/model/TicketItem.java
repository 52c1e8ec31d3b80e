/*
 * Parses one ticket item: its serial and ticket numbers, checkout time and is_first flag, plus int
 * status, reserved and verified values. The class is Serializable.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TicketItem implements Serializable {
    @JsonProperty("checkout_time")
    public String checkoutTime;
    public int id;
    @JsonProperty("is_first")
    public boolean isFirst;
    public int reserved;
    @JsonProperty("serial_sn")
    public String serialSN;
    public int status;
    @JsonProperty("ticket_sn")
    public String ticketSN;
    public int verified;
}
