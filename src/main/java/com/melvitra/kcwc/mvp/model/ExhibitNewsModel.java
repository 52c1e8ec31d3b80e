package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One news article of an exhibition (车展资讯).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExhibitNewsModel {
    public int id;
    public String title;
    public String author;
    public String cover;
    @JsonProperty("click_num")
    public int clickNum;
    @JsonProperty("create_time")
    public String createTime;
    /** The article, as HTML. */
    public String content;
}
