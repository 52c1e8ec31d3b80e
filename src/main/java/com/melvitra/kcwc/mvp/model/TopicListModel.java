/*
 * Holds a topic list response with recommended and hot lists plus pagination. Jackson fills it
 * from JSON.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class TopicListModel {

    /**
     * 列表数据
     */
    public Data list;

    /**
     * 分页信息
     */
    @JsonProperty("pagination")
    public Pagination pagination;

    public static class Data {

        /**
         * 推荐数据
         */
        @JsonProperty("rec")
        public List<ListData> recList;

        /**
         * 热门数据
         */
        @JsonProperty("hot")
        public List<ListData> hotList;

    }

    public static class ListData {
        public int id;

        public String title;

        public String cover;

        @JsonProperty("is_posid")
        public int isPosid;

        @JsonProperty("thread_num")
        public int threadNum;

        @JsonProperty("fans_num")
        public int fansNum;

        /**
         * 热门推荐有排名
         */
        public int sums;
    }
}
