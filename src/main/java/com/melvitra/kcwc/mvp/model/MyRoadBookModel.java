/*
 * Jackson target for one page of the user's road books. count and list sit at the top level, and
 * each list element maps one entry through ListModel. Every JSON key is named explicitly with
 * JsonProperty, so Java fields can be renamed without changing the binding.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 我的路书
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyRoadBookModel {

    /**
     * count is read from the response as given. It is not derived from list.size(), so it can
     * differ from the number of entries on one page.
     */
    @JsonProperty("count")
    public int count;
    @JsonProperty("list")
    public List<ListModel> list;

    /**
     * Counters such as digg_count, view_count and reply_count are ints that default to 0 when
     * missing. The flags is_pass and is_recommend are also ints, not booleans.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListModel {

        @JsonProperty("title")
        public String title;
        @JsonProperty("id")
        public int id;
        @JsonProperty("lottery_id")
        public int lotteryId;
        @JsonProperty("digg_count")
        public int diggCount;
        @JsonProperty("koi_id")
        public int koiId;
        @JsonProperty("status")
        public int status;
        @JsonProperty("create_by")
        public int createBy;
        @JsonProperty("is_pass")
        public int isPass;
        @JsonProperty("model")
        public String model;
        /**
         * time and cover are kept as raw strings. Nothing here parses them.
         */
        @JsonProperty("time")
        public String time;
        @JsonProperty("is_recommend")
        public int isRecommend;
        @JsonProperty("cover")
        public String cover;
        @JsonProperty("view_count")
        public int viewCount;
        @JsonProperty("reply_count")
        public int replyCount;
    }
}
