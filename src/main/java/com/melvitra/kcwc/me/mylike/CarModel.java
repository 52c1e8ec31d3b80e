/*
 * Jackson model for one page of car entries: a list of items, each a type string wrapping a nested
 * Car record, plus pagination. Unknown JSON keys are ignored at every level, so extra server
 * fields do not break parsing.
 */
package com.melvitra.kcwc.me.mylike;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.mvp.model.Pagination;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarModel implements Serializable {


    public ArrayList<Data> list;
    public Pagination pagination;

    /**
     * Pairs a type string with its Car; either is null when missing from the JSON.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements Serializable {

        public String type;
        public Car car;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Car implements Serializable {

        public int car_id;
        public int car_series_id;
        public String title;
        public String car_series_title;
        public String car_series_cover;
        public String brand_cover;
        /**
         * A boxed Float array, so elements may be null; its length is whatever the JSON holds.
         */
        public Float[] guide_price;
        /**
         * color_in and color_out share the CarColor shape: a name plus a list of strings.
         */
        public CarColor color_in;
        public CarColor color_out;
        public String platform_type;
        public int series_color_id;

    }

    /**
     * Unknown keys are ignored here as in the enclosing classes.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarColor implements Serializable {
        public String name;
        public ArrayList<String> color;

    }


}
