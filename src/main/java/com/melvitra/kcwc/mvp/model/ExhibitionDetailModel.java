package com.melvitra.kcwc.mvp.model;

import java.util.ArrayList;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExhibitionDetailModel {
    @JsonProperty("pink_imgs")
    public ArrayList<String> pinkImgs;
    public ArrayList<String> coverlist;
    @JsonProperty("exhibit_placelist")
    public ArrayList<ExhibitPlace> exhibitPlacelist;
    public String exhibition;
    public List<MenuItem> menuList;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MenuItem {
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Bean {
            public String action;
            @JsonProperty("icon_res")
            public String iconRes;
        }

        public Bean bean;
        public int id;
        public String title;
        public String url;
    }
}
