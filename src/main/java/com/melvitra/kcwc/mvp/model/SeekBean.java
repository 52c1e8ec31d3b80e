/*
 * Jackson envelope for a search response. It holds code and msg beside data, whose list holds
 * result entries and whose pagination describes the page.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SeekBean {
    public int code;
    public String msg;
    public Data data;

    /**
     * JsonProperty maps snake_case keys to camelCase fields. Unannotated fields such as n_pos keep
     * the JSON key as their name. Missing keys leave ints at 0 and strings at null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataList {
        public int       id;
        public String type;
        public String name;
        public String title;
        public String index;
        @JsonProperty("organization_car_total")
        public int organizationCarTotal;
        @JsonProperty("thread_goods_total")
        public int threadGoodsTotal;
        @JsonProperty("car_level")
        public String carLevel;
        @JsonProperty("car_total")
        public int carTotal;
        @JsonProperty("price_show")
        public String priceShow;
        /**
         * Reference prices are read as strings, not numbers, so any formatting in the JSON is kept
         * and callers must parse them before comparing.
         */
        @JsonProperty("reference_price_min")
        public String referencePriceMin;
        @JsonProperty("reference_price_max")
        public String referencePriceMax;
        @JsonProperty("cover_out")
        public String coverOut;
        public int n_pos;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        public List<DataList> list;
        public Pagination pagination;
    }

}
