/*
 * Jackson model of one album page: a count and a list of items, with snake_case JSON keys mapped
 * to fields. Unknown properties are skipped at both levels.
 */
package com.melvitra.kcwc.me.album;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AlbumListResponse {

    @JsonProperty("count")
    public int count;
    @JsonProperty("list")
    public List<AlbumItem> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AlbumItem {

        /**
         * Missing int fields stay 0.
         */
        @JsonProperty("twitter_id")
        public int twitterId;
        @JsonProperty("id")
        public int id;

        @JsonProperty("type")
        public String type;
        @JsonProperty("photo")
        public String photo;
        @JsonProperty("video_link")
        public String videoLink;
        /**
         * The fragment compares this as a plain string to decide where date headers go.
         */
        @JsonProperty("created_at")
        public String createdAt;

    }
}
