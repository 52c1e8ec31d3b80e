/*
 * Maps a JSON object whose organization_list array becomes Organization entries, each holding
 * address, phone, distance, coupon flag and title as strings.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class OrganizationList {

    public static class Organization{
        /**
         * Private; Jackson still fills it through this annotation, but outside code cannot read
         * it.
         */
        @JsonProperty("id")
        private String id;
        @JsonProperty("address")
        public  String address;
        @JsonProperty("phone")
        public  String phone;
        @JsonProperty("distance")
        public  String distance;
        @JsonProperty("has_coupon")
        public  String hasCoupon;

        /**
         * Bound to the key title by its field name.
         */
        public  String title;
    }

    @JsonProperty("organization_list")
    public ArrayList<Organization> organizationList;
}
