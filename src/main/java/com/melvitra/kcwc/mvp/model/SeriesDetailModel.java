/*
 * Series page data: a header car and the car list, both as CarBean.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SeriesDetailModel {
    @JsonProperty("car_list")
    public List<CarBean> cars;
    @JsonProperty("head")
    public CarBean headerInfo;
}
