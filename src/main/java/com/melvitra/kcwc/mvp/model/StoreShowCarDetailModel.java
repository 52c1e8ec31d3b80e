/*
 * Maps each snake_case response key onto a camelCase field and reads the store into a nested
 * OrgBean. Keys not declared here, at either level, are skipped rather than failing the parse.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One car a store shows (VehicleService.getStoreShowCarDetail): the car, its colours and
 * pictures, its price and the store (org) that shows it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreShowCarDetailModel {
    public int id;
    @JsonProperty("car_id")
    public int carId;
    @JsonProperty("car_name")
    public String carName;
    @JsonProperty("series_id")
    public int seriesId;
    @JsonProperty("series_name")
    public String seriesName;
    @JsonProperty("factory_name")
    public String factoryName;
    /**
     * Kept as a String, so it holds the price text exactly as sent; nothing here parses it as a
     * number.
     */
    @JsonProperty("guide_price")
    public String guidePrice;
    @JsonProperty("appearance_color_name")
    public String appearanceColorName;
    @JsonProperty("appearance_img")
    public String appearanceImg;
    @JsonProperty("interior_color_name")
    public String interiorColorName;
    @JsonProperty("interior_img")
    public String interiorImg;
    public int benefit;
    /**
     * Null when the response carries no org object.
     */
    public OrgBean org;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrgBean {
        public int id;
        public String name;
        public String address;
        public String tel;
    }
}
