/*
 * Jackson target for a promotion payload: one Desc for the carousel section and a list of
 * PromoteItem entries, each skipping unknown JSON keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PromoteModel {

    public Desc carouselData ;

    public List<PromoteItem> itemsData ;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PromoteItem {
        public int id ;
        public String image ;
        public String title ;
        public String desc ;
        public String url ;
        public int type ;
        public String module ;
        /**
         * Binds the snake_case JSON key obj_id to the camelCase field objId.
         */
        @JsonProperty("obj_id")
        public int objId ;

        /**
         * Nested object read from the JSON key app_extra, as no rename is given.
         */
        public BannerExtraModel app_extra ;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Desc {
        public int id ;
        public String title ;
        public String desc ;
        public String backgroundimage ;
        public int show_num ;
    }
}
