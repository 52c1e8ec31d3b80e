/*
 * Jackson mapping for the color-match response: a total count and a list of car series color
 * entries, each with color, series, factory, image path and vehicle type fields. Both classes
 * ignore unknown JSON properties, so extra server fields do not break parsing.
 */
package com.melvitra.kcwc.cardiscovery.colorfind.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Data {

    /**
     * Stays 0 when the field is absent; the activity writes its title only when count is above 0.
     */
    @JsonProperty(value = "count")
    public int count;
    /**
     * Null when the field is absent.
     */
    @JsonProperty(value = "list")
    public List<ListBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean {

        @JsonProperty(value = "car_series_color_id")
        public int carSeriesColorId;
        @JsonProperty(value = "car_series_color_name")
        public String carSeriesColorName;
        @JsonProperty(value = "car_series_id")
        public int carSeriesId;
        @JsonProperty(value = "car_series_name")
        public String carSeriesName;
        @JsonProperty(value = "factory_name")
        public String factoryName;
        @JsonProperty(value = "path")
        public String path;
        @JsonProperty(value = "vehicle_type")
        public String vehicleType;

    }
}
