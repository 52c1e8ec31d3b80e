/*
 * Jackson target for a paged list of RapbuyItem rows; only offer_count is renamed, and the other
 * field names already match their snake_case keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RapBuymotoModel {

    public Pagination pagination;

    public ArrayList<RapbuyItem> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RapbuyItem {
        public int id;
        public int user_id;
        public String car_name;
        public String contact;
        public String create_time;
        public String in_color_name;
        /**
         * A missing offer_count leaves 0, so a row with zero offers and a row without the key read
         * the same.
         */
        @JsonProperty("offer_count")
        public int offerCount;
        public String one_city_name;
        public String out_color_name;
        public String two_city_name;
    }
}
