/*
 * Jackson model for one page of gallery images: a Pagination block plus the images in a list.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreGalleryDetailModel {//实体的字段需要根据实际情况定义,与返回json的key一一对应
    @JsonProperty("pagination")
    public Pagination pagination;
    @JsonProperty("list")
    public List<Image> list;

}
