/*
 * Parses a list of store cars. Each car has an id, a car name, appearance and interior colour
 * names and image values, and an int benefit. Snake_case keys map onto camelCase fields, and
 * unknown keys are skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreCarModel {
    public List<StoreCarBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StoreCarBean {
        @JsonProperty("appearance_color_name")
        public String appearanceColorName;
        @JsonProperty("appearance_img")
        public String appearanceImg;
        public int benefit;
        @JsonProperty("car_name")
        public String carName;
        public int id;
        @JsonProperty("interior_color_name")
        public String interiorColorName;
        @JsonProperty("interior_img")
        public String interiorImg;
    }
}
