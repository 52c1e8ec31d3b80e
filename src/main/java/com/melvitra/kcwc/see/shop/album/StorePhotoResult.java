/*
 * Jackson maps a shop's album list: a photo total plus album entries with id, name, cover image
 * and image count, ignoring unknown fields. ShopAlbumFragment uses only each album's id and name
 * to build its tabs.
 */
package com.melvitra.kcwc.see.shop.album;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 相册数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StorePhotoResult {


    @JsonProperty("storePhotoNum")
    public int storePhotoNum;
    /**
     * If this is null or empty, no album tabs are created.
     */
    @JsonProperty("storePhotoList")
    public List<StorePhotoAlbum> storePhotoList;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StorePhotoAlbum {
        @JsonProperty("id")
        public int id;
        @JsonProperty("name")
        public String name;
        @JsonProperty("img")
        public String img;
        @JsonProperty("img_num")
        public int imgNum;
    }
}
