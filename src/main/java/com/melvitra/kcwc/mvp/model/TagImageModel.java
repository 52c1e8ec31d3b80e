/*
 * Jackson model that pairs a link_url with its list of TagPointModel points, ignoring unknown JSON
 * keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * Describe:帖子列表中的图片和标签点
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TagImageModel {
    public String link_url;
    public ArrayList<TagPointModel> tags;
}
