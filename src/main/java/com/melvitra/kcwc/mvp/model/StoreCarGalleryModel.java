/*
 * Car image gallery grouped by category, where list, all, detail, console, seat and whole each
 * hold Image entries. Info describes the car's name, colors, images, vehicle type, series, org and
 * factory. Unknown keys are skipped on both classes, so extra server fields are ignored rather
 * than bound.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreCarGalleryModel {
    /**
     * Has no annotation and binds to the JSON key "list" by field name, just like the explicitly
     * annotated lists below.
     */
    public List<Image> list;
    @JsonProperty("all")
    public List<Image> all;

    @JsonProperty("detail")
    public List<Image> detail;

    @JsonProperty("console")
    public List<Image> console;

    @JsonProperty("seat")
    public List<Image> seat;

    @JsonProperty("whole")
    public List<Image> whole;

    @JsonProperty("info")
    public InfoBean info;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InfoBean {
        @JsonProperty("car_name")
        public String carName;
        @JsonProperty("appearance_color_name")
        public String appearanceColorName;
        @JsonProperty("appearance_img")
        public String appearanceImg;
        @JsonProperty("interior_color_name")
        public String interiorColorName;
        @JsonProperty("side_img")
        public String sideImg;
        @JsonProperty("vehicle_type")
        public String vehicleType;
        /**
         * Read as an int, unlike the string fields around it.
         */
        @JsonProperty("id")
        public int id;
        @JsonProperty("series_name")
        public String seriesName;
        @JsonProperty("org_name")
        public String orgName;
        @JsonProperty("factory_name")
        public String factoryName;
    }
}
