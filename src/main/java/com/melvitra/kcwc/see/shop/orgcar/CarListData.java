/*
 * Maps the shop car list response with Jackson: a list of CarItem under "list" and a pagination
 * block under "pagination". Unknown JSON keys are ignored at every level, so extra server fields
 * don't break parsing, and absent keys leave nulls and zeros.
 */
package com.melvitra.kcwc.see.shop.orgcar;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarListData {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarItem {
        @JsonProperty("car_name")
        public String carName;
        @JsonProperty("series_name")
        public String seriesName;
        /**
         * The JSON "id" is the value passed to StoreCarActivity when a car item is clicked.
         */
        @JsonProperty("id")
        public int carId;
        @JsonProperty("appearance_img")
        public String appearanceImg;
        @JsonProperty("interior_img")
        public String interiorImg;
        @JsonProperty("appearance_color_name")
        public String appearanceColorName;
        @JsonProperty("interior_color_name")
        public String interiorColorName;
        @JsonProperty("type_exist")
        public int typeExist;
        @JsonProperty("type_show")
        public int typeShow;
        @JsonProperty("benefit")
        public int benefit;
    }

    @JsonProperty("list")
    public List<CarItem> cars;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Pagination2 {
        @JsonProperty("count")
        public int count;
        @JsonProperty("page")
        public int page;
    }

    @JsonProperty("pagination")
    public Pagination2 pagination;

}
