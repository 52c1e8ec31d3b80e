/*
 * Bottom banner response: code and msg give the status, and data is a list of items. Each item has
 * display fields, an object id and an app_extra BannerExtraModel that holds in-app jump info.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 底部banner
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BannerModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {


        public String desc;
        public String module;
        public String url;
        public String image;
        public String title;
        public int    type;
        @JsonProperty("obj_id")
        public int    objId;
        public int    id;

        /**
         * Nested jump info; Jackson parses it into a BannerExtraModel so its onClick can be used.
         */
        public BannerExtraModel app_extra;

    }

    public int    code;
    public String msg;

    public List<Data> data;
}
