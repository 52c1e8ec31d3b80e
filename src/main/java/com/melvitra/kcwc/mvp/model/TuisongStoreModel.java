/*
 * Binds a store entry from JSON with Jackson: id, name, logo, an integer star and a list of coupon
 * groups, each with a total, a type string and a nearest id and name.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TuisongStoreModel {
    public int id;
    public String name;
    public String logo;
    public int star;
    public ArrayList<TuisongCoupon> data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TuisongCoupon {
        public int total;
        public String type;
        /**
         * 最近
         */
        public int nearest_id;
        public String nearest_name;
    }

}
