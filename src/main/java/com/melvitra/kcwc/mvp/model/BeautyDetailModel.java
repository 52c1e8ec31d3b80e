/*
 * Holds the detail page of one model: booth and hall, measurements as ints, cover, a gallery
 * nested under img_store, a prize, share data and a linked topic.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BeautyDetailModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ImgStoreBean {
        /**
         * The gallery sits one level down, so callers reach it as imgStore.imgList and check
         * imgStore for null first.
         */
        @JsonProperty("img_list")
        public List<ImgItem> imgList;
    }

    @JsonProperty("booth_name")
    public String boothName;
    @JsonProperty("brand_logo")
    public String brandLogo;
    public int bust;
    public String cover;
    /**
     * event_name and share_data match their JSON keys as written.
     */
    public String event_name;
    @JsonProperty("hall_name")
    public String hallName;
    public int height;
    public int hipline;
    public int id;
    @JsonProperty("img_store")
    public ImgStoreBean imgStore;
    public String name;
    public String prize;
    public String share_data;
    public Topic topic;
    public int waist;
}
