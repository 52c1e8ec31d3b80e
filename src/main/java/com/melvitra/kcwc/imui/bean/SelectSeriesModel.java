/*
 * Jackson model for a car factory's series list: the factory id, name and vehicle type, plus
 * SeriesItem entries carrying a series id, cover, price, name, car id and is_moto value. Unknown
 * keys are ignored at both levels.
 */
package com.melvitra.kcwc.imui.bean;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * 文件名:com.melvitra.kcwc.imui.bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class SelectSeriesModel {
    @JsonProperty("factory_id")
    public String factory_id;

    @JsonProperty("factory_name")
    public String mFactoryName;
    @JsonProperty("vehicle_type")
    public String vehicle_type;
    @JsonProperty("lists")
    public ArrayList<SeriesItem> lists;
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class SeriesItem {

        @JsonProperty("car_series_id")
        public int    mCarSeriesId;
        @JsonProperty("cover")
        public String mCover;
        @JsonProperty("price")
        public String mPrice;
        @JsonProperty("name")
        public String mName;
        @JsonProperty("car_id")
        public int car_id;

        public String factoryName;

        @JsonProperty("is_moto")
        public int isMoto;



    }



}
