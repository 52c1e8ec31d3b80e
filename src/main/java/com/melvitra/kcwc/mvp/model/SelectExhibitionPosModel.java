package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SelectExhibitionPosModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("park_name")
        public String parkName;
        public int status;
        public boolean select;

        public boolean isSelect() {
            return select;
        }
    }
}
