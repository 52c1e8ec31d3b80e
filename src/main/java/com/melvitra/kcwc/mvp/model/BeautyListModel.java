package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BeautyListModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BeautyBrand {
        @JsonProperty("beauty_list")
        public List<Beauty> beautyList;
        public String logo;
    }
}
