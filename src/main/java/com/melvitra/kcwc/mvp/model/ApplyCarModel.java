/*
 * Holds a count and the Brand entries read from the list key.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplyCarModel {
    public int count;

    @JsonProperty("list")
    public List<Brand> list;

}
