/*
 * Paged square response with users, feed items and hot topics, where the JSON key topic fills
 * topicList.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeSquareModel {

    public int page;
    public int size;
    public int count;

    public ArrayList<HomeUserInfo> man;
    public ArrayList<HomeListItem> feed;
    /**
     * Renamed so the list does not share its name with the nested Topic type.
     */
    @JsonProperty("topic")
    public ArrayList<Topic> topicList;

    /**热门话题*/
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Topic {
        public int id;
        public int sums;
        public String title;
        public int fans_num;
        public int thread_num;
        public String cover;
    }


}
