package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A page of the goods that points can be exchanged for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralConversionGoodDetailsBean {
    public List<Details> list;
    public Pagination pagination;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Details {
        public int id;
        public String name;
        public String cover;
        public int points;
        /** 1 金币, 2 银元. */
        @JsonProperty("exchange_type")
        public int exchangeType;
        /** 1 picked up with a code, 2 sent to an address. */
        @JsonProperty("product_type")
        public int productType;
        public int stock;
    }
}
