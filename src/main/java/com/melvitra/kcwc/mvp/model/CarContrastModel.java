/*
 * Comparison model read by Jackson: the base key fills baseInfos with ValueItem entries and the
 * param key fills params.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarContrastModel {
    @JsonProperty("base")
    public List<ValueItem> baseInfos;
    @JsonProperty("param")
    public ArrayList<ParamContrast> params;

}
