/*
 * Binds a user's topic list from JSON, with is_own as an int flag plus a count. @JsonProperty maps
 * the snake_case keys of each TopicBean onto camelCase fields, so a field can be renamed without
 * changing its key.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 用户动态
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDynamicModel {
    /**
     * 是否为自己的动态
     */
    @JsonProperty("is_own")
    public int isOwn;


    public int count;
    public List<TopicBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TopicBean {

        public int id;
        public String model;
        /**
         * The JSON key create_time lands in a field named time, not createTime.
         */
        @JsonProperty("create_time")
        public String time;
        public String title;
        /**
         * 封面
         */
        public String cover;
        @JsonProperty("reply_count")
        public int replyCount;
        @JsonProperty("like_count")
        public int likeCount;
        @JsonProperty("view_count")
        public int viewCount;
    }


}
