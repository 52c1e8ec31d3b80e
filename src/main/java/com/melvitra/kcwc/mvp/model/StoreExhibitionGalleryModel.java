/*
 * Jackson model for an exhibition gallery. It holds a title, names and two image lists, and skips
 * any JSON key it does not know.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreExhibitionGalleryModel {//实体的字段需要根据实际情况定义,与返回json的key一一对应

    @JsonProperty("title")
    public String title;
    /**
     * model_name has no annotation, so it binds to a JSON key spelled exactly as the field is.
     */
    public String model_name;
    @JsonProperty("car_name")
    public String carName;


    @JsonProperty("image")
    public List<Image> image;
    /**
     * list also binds by its own name, apart from the image key above.
     */
    public List<Image> list;


}
