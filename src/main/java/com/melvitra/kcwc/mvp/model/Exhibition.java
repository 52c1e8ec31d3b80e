/*
 * Jackson fills the public int flags from is_* keys, and boolean getters of the same names read
 * them.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An exhibition (car show) as its detail page shows it; the flags are 0/1 values from the
 * server.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Exhibition {
    public int pid;
    public int id;
    public String name;
    public String time;
    public String address;
    public String description;
    /**
     * Latitude and longitude arrive as text, so map code must parse them before use.
     */
    public String latitude;
    public String longitude;
    @JsonProperty("cover_img")
    public String coverImg;
    @JsonProperty("cover_imageurl")
    public String coverImageurl;
    @JsonProperty("is_favor")
    public int isFavor;
    @JsonProperty("is_close")
    public int isClose;
    @JsonProperty("is_free_ticket")
    public int isFreeTicket;
    @JsonProperty("is_cert")
    public int isCert;
    @JsonProperty("is_buy_ticket")
    public int isBuyTicket;

    /**
     * Each flag getter compares with 1 only, so 0, 2 or a missing key, which leaves the int at 0,
     * all read as false. For example, is_close sent as 2 makes isClose() false.
     */
    public boolean isFavor() {
        return isFavor == 1;
    }

    public boolean isClose() {
        return isClose == 1;
    }

    public boolean isFreeTicket() {
        return isFreeTicket == 1;
    }

    public boolean isCert() {
        return isCert == 1;
    }

    public boolean isBuyTicket() {
        return isBuyTicket == 1;
    }
}
