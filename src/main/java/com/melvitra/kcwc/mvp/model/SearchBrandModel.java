/*
 * Jackson model for a paged brand search, with paging fields inherited from BasePageModel. The
 * JSON key list fills modelItemList, and each item carries hall, booth and factory data plus
 * coupon, privilege and discount lists. Unknown keys are skipped at the top level and inside
 * Coupon and Privilege.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchBrandModel extends BasePageModel {
    @JsonProperty("list")
    public ArrayList<SearchBrandModelItem> modelItemList;

    /**
     * This class has no ignoreUnknown annotation, so how an unexpected key inside an item is
     * handled depends on the mapper's configuration.
     */
    public static class SearchBrandModelItem {
        public int        brand_id;
        public String     booth_name;
        public String     factory_name;
        /**
         * Starts as an empty list rather than null, so callers can iterate it even when the
         * payload has no discountList key.
         */
        public ArrayList<Discount> discountList = new ArrayList<Discount>();
        public int        hall_id;
        public String     hall_name;
        public String     logo ;
        public int        model_count ;
        public int        newcar_count ;
        public int        showcar_count ;
        public int        factory_id;
        public String     map_pic;
        /**
         * Read from the singular JSON keys coupon and privilege. Unlike discountList, these stay
         * null when the key is absent.
         */
        @JsonProperty("coupon")
        public ArrayList<Coupon> couponList;
        @JsonProperty("privilege")
        public ArrayList<Privilege> privilegeList;
        public int event_id;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Coupon {
        public int id;
        public int factory_id;
        public String title;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Privilege {
        public int id;
        public int factory_id;
        public String title;
        public int event_id;
        public String type;

    }

    public static class Discount {
        public int id;
        public int event_id;
        public int factory_id;
        public String type;
        public boolean isCoupon;
        public String title;

    }
}
