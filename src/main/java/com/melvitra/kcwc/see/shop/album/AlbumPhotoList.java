/*
 * Jackson maps one page of album photos: a list of photo entries plus pagination counters,
 * ignoring unknown JSON fields on every class. Each photo implements the album item contract, so
 * the grid view holder can render it directly from its link URL and fixed size values.
 */
package com.melvitra.kcwc.see.shop.album;

import android.graphics.Rect;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.see.basefragment.AlbumItemViewHolder;

import java.util.List;

/**
 * 相册数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AlbumPhotoList {


    /**
     * Stays null when the response has no "list" key.
     */
    @JsonProperty("list")
    public List<AlbumPhoto> photos;


    @JsonProperty("pagination")
    public Pagination2 pagination;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AlbumPhoto implements AlbumItemViewHolder.AlbumItem {
        @JsonProperty("id")
        public int id;
        @JsonProperty("real_name")
        public String realName;
        /**
         * Used as both the image to load and the identity that ShopAlbumItemFragment looks up when
         * a photo is tapped.
         */
        @JsonProperty("link_url")
        public String linkUrl;
        @JsonProperty("nickname")
        public String nickname;
        @JsonProperty("create_by")
        public int createBy;

        @Override
        public String getItemUrl() {
            return linkUrl;
        }

        @Override
        public int getWidth() {
            // Every photo reports the same 225 by 150 size, a 3:2 box, whatever the real image is.
            return 225;
        }

        @Override
        public int getHeight() {
            return 150;
        }

        @Override
        public Rect getRoundingParams() {
            // A new Rect with all four edges at 0 is built on each call.
            return new Rect(0, 0, 0, 0);
        }

        @Override
        public String getdimensionRatio() {
            return null;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Pagination2 {

        @JsonProperty("count")
        public int count;
        @JsonProperty("page")
        public int page;
    }
}
