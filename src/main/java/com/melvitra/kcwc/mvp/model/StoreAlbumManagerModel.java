/*
 * Album list payload with a storePhotoNum count and the storePhotoList array, which is exposed
 * under the field name data.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * @Description: 相册管理
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreAlbumManagerModel {
    public int storePhotoNum;
    @JsonProperty("storePhotoList")
    public List<Data> data;
    /**
     * Each album entry holds an id, name, cover img and img_num mapped to imgNum, and unknown keys
     * are skipped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        public int id;
        public String name;
        public String img;
        @JsonProperty("img_num")
        public int imgNum;
    }
}
