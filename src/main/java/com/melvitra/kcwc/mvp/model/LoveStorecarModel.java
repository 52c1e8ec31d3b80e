/*
 * Binds collect_number, img_number, img_list and mastersay_list into camelCase fields through
 * @JsonProperty, and skips unknown keys at every level. The lists stay null when their keys are
 * absent.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoveStorecarModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ImageItem {
        public int id;
        /**
         * Only id and link_url are read for each image.
         */
        @JsonProperty("link_url")
        public String linkUrl;
    }
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MasterSay {
        public String avatar;
        public int id;
        public String title;
        public String type;
    }

    @JsonProperty("collect_number")
    public int collectNumber;
    @JsonProperty("img_number")
    public int imgNumber;

    @JsonProperty("img_list")
    public ArrayList<ImageItem> imgList;

    @JsonProperty("mastersay_list")
    public ArrayList<MasterSay> mastersayList ;
}
