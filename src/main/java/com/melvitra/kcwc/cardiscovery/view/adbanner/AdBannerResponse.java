/*
 * Jackson model for an ad response: one carousel header plus a list of ad items. Unknown JSON keys
 * are ignored at each level, so extra server fields do not break parsing.
 */
package com.melvitra.kcwc.cardiscovery.view.adbanner;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdBannerResponse {


    /**
     * Header data for the carousel as a whole, separate from the individual slides.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdCarousel {
        @JsonProperty("id")
        public int id;
        @JsonProperty("title")
        public String title;

        @JsonProperty("desc")
        public String desc;
        /**
         * Binds the all-lowercase JSON key "backgroundimage" to a camel-case field.
         */
        @JsonProperty("backgroundimage")
        public String backgroundImage;
        /**
         * Read from "show_num". An absent key leaves the int at 0.
         */
        @JsonProperty("show_num")
        public int showNum;
    }


    /**
     * One ad entry. Its id and type follow the same naming as AdBannerAction's fields.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdItem {
        @JsonProperty("id")
        public int id;
        @JsonProperty("title")
        public String title;

        @JsonProperty("type")
        public int type;

        @JsonProperty("image")
        public String image;

        @JsonProperty("url")
        public String url;

        @JsonProperty("code")
        public String code;

        @JsonProperty("desc")
        public String desc;
        /**
         * The snake_case keys describe the page to open. An absent link_page_type parses as 0.
         */
        @JsonProperty("link_page_type")
        public int linkPageType;
        @JsonProperty("link_page_param")
        public String linkPageParam;
    }


    @JsonProperty("carouselData")
    public AdCarousel carouselData;

    @JsonProperty("itemsData")
    public List<AdItem> itemsData;


}
