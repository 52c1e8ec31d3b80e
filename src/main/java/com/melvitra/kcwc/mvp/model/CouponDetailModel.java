/*
 * Holds a coupon's detail read by Jackson: its price, stock and sale figures, plus lists of
 * dealers, rules and comments, each list element mapped by its own type, with unknown keys skipped
 * at every level.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponDetailModel {
    public int id;
    public String title;
    public String cover;
    public String price;
    public String denomination;
    public String desc;
    /** Coupons left; 0 means sold out. */
    public int stock;
    /**
     * The JSON key sale_num fills saleNum.
     */
    @JsonProperty("sale_num")
    public int saleNum;
    @JsonProperty("end_time")
    public String endTime;
    public List<Dealers> dealers;
    public List<Rrule> rules;
    public List<Comment> comments;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Dealers implements Serializable {
        public int id;
        public String address;
        public String name;
        public String tel;
        /**
         * distance arrives as text here, unlike Coupon, where it is an int.
         */
        public String distance;

        public String getDistance() {
            return distance;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Rrule {
        public String title;
        public String content;
    }
}
