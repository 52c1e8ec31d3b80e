/*
 * Holds one page of an event's photo store from getActivityPhotoStore: title, time range, a topic,
 * and img_page, whose imglist carries the images.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExhibitionEventPicsModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ImgPageBean {
        public List<Image> imglist;
    }

    @JsonProperty("end_time")
    public String endTime;
    /**
     * img_page fills imgPage, so the images sit one level down, at imgPage.imglist.
     */
    @JsonProperty("img_page")
    public ImgPageBean imgPage;
    @JsonProperty("start_time")
    public String startTime;
    public String title;
    public Topic topic;
}
