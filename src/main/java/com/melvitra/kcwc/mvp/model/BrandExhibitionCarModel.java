/*
 * Wraps the hall header returned by event/Photo/hallhead, with brand, hall, booth, star and
 * release time fields.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 车展品牌
 */
public class BrandExhibitionCarModel {

    /**
     * The key halllhead must match the JSON exactly, because any other spelling leaves hallHead
     * null.
     */
    @JsonProperty("halllhead")
    public HallHead hallHead;

    public static class HallHead {

        @JsonProperty("brand_logo")
        public String brandLogo;

        @JsonProperty("hallname")
        public String hallName;
        public String star;
        @JsonProperty("release_time")
        public String releaseTime;

        @JsonProperty("brand_name")
        public String brandName;

        @JsonProperty("boothname")
        public String boothName;
    }


}
