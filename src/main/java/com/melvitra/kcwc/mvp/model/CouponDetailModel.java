package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponDetailModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Dealers {
        public int id;
        public String address;
        public String name;
        public String tel;
        public int distance;

        public int getDistance() {
            return distance;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Rrule {
    }
}
