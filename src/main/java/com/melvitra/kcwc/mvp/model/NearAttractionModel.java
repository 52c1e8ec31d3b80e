/*
 * Jackson target for a paged list of nearby places: the top level carries the item list, a phone
 * number and pagination, and each NearAttractionItem describes one place.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NearAttractionModel {
    public ArrayList<NearAttractionItem> list;
    public String tel;
    public Pagination pagination;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NearAttractionItem {

        public int id;
        public String logo;
        public String name;
        public String address;
        /**
         * Distance is numeric here, while longitude and latitude stay strings, so coordinates must
         * be parsed before use.
         */
        public double distance;
        public String longitude;
        public String latitude;
        /**
         * Maps the server key service_score onto the camel-case field.
         */
        @JsonProperty("service_score")
        public int serviceScore;
        public String tel;
    }
}
