/*
 * Top of the car-series parameter tree: groups (MotoParamTitleItem) each holding name/value items.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 车系参数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MotoParamModel {
    /**
     * Read from the "param" key; stays null if that key is absent.
     */
    @JsonProperty("param")
    public List<MotoParamTitleItem> myparamList;
}
