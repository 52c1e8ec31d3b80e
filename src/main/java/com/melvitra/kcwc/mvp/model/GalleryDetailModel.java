/*
 * Jackson-mapped gallery detail: a count, plus the JSON list key bound to images; unknown keys are
 * ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 画廊详情数据models
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class GalleryDetailModel {
    public int count;
    @JsonProperty("list")
    public List<Image> images;
}
