package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderPayModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ConfigBean {
        @JsonProperty("examine_mobile")
        public String examineMobile;
        @JsonProperty("examine_phone")
        public String examinePhone;
        @JsonProperty("examine_time")
        public String examineTime;
    }

    public ConfigBean config;
    @JsonProperty("sla_list")
    public List<Object> slaList;
}
