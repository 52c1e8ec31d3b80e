/*
 * Binds the brand filter response. auth and event come at the top level, and the factory_list key
 * fills factory.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FilterBrandModel {
    public int auth;
    public StoreExhibitionBean.Event event;
    @JsonProperty("factory_list")
    public List<Brand> factory;

    /**
     * Binds one brand entry with the same renamed keys as FactoryListBean.
     */
    public static class FactoryList {
        @JsonProperty("brand_id")
        public int brandId;

        @JsonProperty("brand_name")
        public String brandName;

        @JsonProperty("hall_id")
        public int hallId;

        @JsonProperty("brand_logo")
        public String brandLogo;

        @JsonProperty("booth_id")
        public int boothId;

        public String letter;
    }
}
