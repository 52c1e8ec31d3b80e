/*
 * Carries a discount comparison parsed from JSON: the organisations under org_list, a single
 * price_discount row, and a list of named parameters whose values are themselves named lists of
 * strings.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** 优惠对比 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class DiscountContrastModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ParamBean {
        public String       name;
        /**
         * Bound from a key named isSelected if one is present, otherwise it stays false. As a
         * public field it can be changed after parsing.
         */
        public boolean      isSelected;
        public List<ValueBean> value;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ValueBean {
        public String name;
        public List<String> value;
    }

    @JsonProperty("org_list")
    public List<OrgBean> orgs;

    @JsonProperty("price_discount")
    public PriceDiscountBean priceDiscount;

    public List<ParamBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrgBean {
        public int id;
        public String name;
        public int index;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PriceDiscountBean {
        public String name;
        public List<String> value;
    }
}
