/*
 * Describes one car on show at an event, bound from JSON with unknown keys ignored. Snake-case
 * keys are mapped to camel-case fields through JsonProperty, and two nested beans hold the topic
 * and an appearance and interior image pair. Prices and image addresses stay strings, exactly as
 * the server sends them.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Motorshow {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TopicBean {
        /**
         * The JSON key id is bound to idX, which stays separate from the outer Motorshow.id.
         */
        @JsonProperty("id")
        public int idX;
        public String title;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarShowImgBean {
        @JsonProperty("appearance_img")
        public String appearanceImg;
        @JsonProperty("interior_img")
        public String interiorImg;
    }

    @JsonProperty("appearance_color_name")
    public String appearanceColorName;
    @JsonProperty("appearance_img")
    public String appearanceImg;
    @JsonProperty("booth_name")
    public String boothName;
    @JsonProperty("brand_logo")
    public String brandLogo;
    @JsonProperty("brand_name")
    public String brandName;
    @JsonProperty("car_show_img")
    public CarShowImgBean carShowImg;
    @JsonProperty("event_id")
    public int eventId;
    @JsonProperty("event_name")
    public String eventName;
    /**
     * Kept as a String, so it must be parsed before any arithmetic.
     */
    @JsonProperty("guide_price")
    public String guidePrice;
    @JsonProperty("hall_name")
    public String hallName;
    public int id;
    /**
     * Each element is bound as an Image.
     */
    public List<Image> images;
    @JsonProperty("interior_color_name")
    public String interiorColorName;
    @JsonProperty("product_id")
    public int productId;
    @JsonProperty("product_name")
    public String productName;
    @JsonProperty("series_id")
    public int seriesId;
    @JsonProperty("series_name")
    public String seriesName;
    /**
     * Has no JsonProperty, so Jackson matches it by its own name, share_data.
     */
    public String share_data;
    public TopicBean topic;
}
