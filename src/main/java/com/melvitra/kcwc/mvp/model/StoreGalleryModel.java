/*
 * Jackson model for store photo categories. Each Photo entry gives a category id, its name, its
 * image count and one img string. In the sample, storePhotoNum is 6, which matches the six entries
 * in storePhotoList. Unknown keys are skipped at both levels.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreGalleryModel {


    public StoreGalleryModel() {
    }

    /**
     * storePhotoList : [{"id":65,"name":"其它","img_num":0},{"id":66,"name":"接待区","img_num":1},{"id":67,"name":"销售展示区","img_num":1},{"id":68,"name":"维修区","img_num":1},{"id":69,"name":"配件区","img_num":1},{"id":70,"name":"精品区","img_num":1}]
     * storePhotoNum : 6
     */

    @JsonProperty("storePhotoNum")
    public int storePhotoNum;
    @JsonProperty("storePhotoList")
    public List<Photo> storePhotoList;

    /**
     * The ignoreUnknown annotation on the outer class does not reach this nested class, so it is
     * repeated here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Photo {
        public Photo() {
        }

        /**
         * id : 65
         * name : 其它
         * img_num : 0
         */

        @JsonProperty("id")
        public int id;
        @JsonProperty("name")
        public String name;
        /**
         * imgNum is a count of images, such as 0 or 1 in the sample, while img is a single String
         * and not a list.
         */
        @JsonProperty("img_num")
        public int imgNum;
        @JsonProperty("img")
        public String img;
    }
}
