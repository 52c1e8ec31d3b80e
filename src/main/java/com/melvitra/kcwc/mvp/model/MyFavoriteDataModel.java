/*
 * Jackson target for a favorites list response. Items are in list and paging data is in
 * pagination. Unknown JSON keys are skipped at both levels because each class sets ignoreUnknown.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 我的收藏列表 实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyFavoriteDataModel {

    public List<FavoriteItem> list;
    public Pagination         pagination;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FavoriteItem {

        public int    id;
        public String title;
        /**
         * The snake_case keys img_path, source_id and add_time are bound to camelCase fields. The
         * other fields match their JSON keys by name.
         */
        @JsonProperty("img_path")
        public String imgPath;

        @JsonProperty("source_id")
        public int sourceId;

        public String type;

        public String model;

        public String attach;

        @JsonProperty("add_time")
        public String addTime;
    }
}
