/*
 * Gallery data for a car at an event. It covers event, brand, series and product identifiers and
 * names, a topic, untyped share data, and the "img_list" page of images. Every field is mapped
 * with an explicit JsonProperty, and the outer class, TopicBean and ImageModel all ignore unknown
 * keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 图库
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarGalleryModel {

    @JsonProperty("event_id")
    public int eventId;

    @JsonProperty("brand_id")
    public int brandId;

    @JsonProperty("brand_logo")
    public String logo;

    /**
     * Bound as a String, so any numeric rating must be parsed by the reader.
     */
    @JsonProperty("star")
    public String  star;

    @JsonProperty("product_name")
    public  String  productName;

    @JsonProperty("series_id")
    public int  seriesId;

    @JsonProperty("product_id")
    public int  productId;

    @JsonProperty("series_name")
    public  String  seriesName;


    @JsonProperty("event_name")
    public  String  eventName;

    @JsonProperty("booth_name")
    public String boothName;

    @JsonProperty("hall_name")
    public String hallName;

    @JsonProperty("newcar_cover")
    public String newcarCover;

    @JsonProperty("guide_price")
    public String guidePrice;



    @JsonProperty("id")
    public int id;

    @JsonProperty("name")
    public String name;

    @JsonProperty("new_car_name")
    public String newCarName;

    /**
     * Typed as Object, so Jackson fills it with untyped values: a LinkedHashMap for a JSON object,
     * an ArrayList for an array, or a plain scalar.
     */
    @JsonProperty("share_data")
    public Object shareData;

    @JsonProperty("topic")
    public TopicBean topic;

    @JsonProperty("relation")
    public int relation;

    @JsonProperty("brand_name")
    public String brandName;



    @JsonProperty("release_time")
    public String  releaseTime;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TopicBean {
        /**
         * idX and nameX take the topic object's own "id" and "name", separate from the outer
         * class's id and name.
         */
        @JsonProperty("id")
        public int idX;
        @JsonProperty("name")
        public String nameX;
        @JsonProperty("title")
        public String title;
        @JsonProperty("event_id")
        public int eventId;
    }

    /**
     * "img_list" is an object rather than an array. Its "list" and "pagination" keys become images
     * and pagination.
     */
    @JsonProperty("img_list")
    public ImageModel model;


    @JsonIgnoreProperties(ignoreUnknown = true)
   public static class ImageModel {

       @JsonProperty("list")
      public List<Image> images;

       @JsonProperty("pagination")
       public Pagination pagination;

   }
}
