/*
 * Binds one brand entry by renaming snake_case JSON keys to camelCase fields. letter binds by its
 * own name.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FactoryListBean {
    @JsonProperty(value = "brand_id")
    public int brandId;
    @JsonProperty(value = "brand_name")
    public String brandName;
    @JsonProperty(value = "hall_id")
    public int hallId;
    @JsonProperty(value = "brand_logo")
    public String brandLogo;
    @JsonProperty(value = "booth_id")
    public int boothId;
    public String letter;
}
