package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MotorshowModel {
    public List<MotorshowModel.BrandBean> brands;
    @JsonProperty("share_data")
    public String shareData;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BrandBean {
    }
}
