package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One car of the store (店下) as StoreBelowService.getEditCar returns it for editing. car_id is 0
 * when only a series was chosen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompileStoreBean {

    @JsonProperty("id")
    public int id;
    @JsonProperty("car_id")
    public int carId;
    @JsonProperty("car_name")
    public String carName;
    @JsonProperty("series_id")
    public int seriesId;
    @JsonProperty("series_name")
    public String seriesName;
    @JsonProperty("factory_id")
    public int factoryId;
    @JsonProperty("vehicle_type")
    public String vehicleType;
    @JsonProperty("appearance_color_name")
    public String appearanceColorName;
    @JsonProperty("appearance_color_value")
    public String appearanceColorValue;
    @JsonProperty("appearance_img")
    public String appearanceImg;
    @JsonProperty("interior_color_name")
    public String interiorColorName;
    @JsonProperty("interior_color_value")
    public String interiorColorValue;
    @JsonProperty("interior_img")
    public String interiorImg;
    /** The store's name, shown above the form. */
    @JsonProperty("org_name")
    public String orgName;
}
