package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreShowCarDetailModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrgBean {
        public String name;
    }
}
