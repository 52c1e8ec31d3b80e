/*
 * Describes the response of the model-list request in PatModelService. It is a code and message
 * wrapper around Data, which carries the review permission flag, the event, the shared Pagination
 * and the rows. Jackson fills each public field by its own name or by its @JsonProperty key. The
 * nested classes skip unknown keys. The outer class has no such annotation, so extra top-level
 * keys are handled by the mapper's own settings.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PatModelBean {
    @JsonProperty("code")
    public int code;
    @JsonProperty("msg")
    public String msg;
    @JsonProperty("data")
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        public int auth; // 审核权限 1有权限 0没权限
        public Event event;
        public Pagination pagination;
        /**
         * Stays null when the response has no list key, so callers that iterate it need a null
         * check.
         */
        public List<DataList> list;
    }
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Event {
        public int id;
        public String cover;
        public String name;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataList {
        public int id; // id
        public String name; // 姓名
        public int status; // 状态 0-待审核 1-已通过 2-已禁用
        public String tel; // 手机号
        public int height; // 身高
        public int bust; // 胸围
        public int waist; // 腰围
        public int hipline; // 臀围
        @JsonProperty("factory_name")
        public String factoryName; // 厂商名称
        @JsonProperty("hall_name")
        public String hallName; // 展馆名称
        @JsonProperty("create_time")
        public String createTime; // 创建时间
        @JsonProperty("update_time")
        public String updateTime; // 更新时间

        public String cover; // 照片
        @JsonProperty("post_nickname")
        public String postNickName; //发布者网名
        @JsonProperty("post_real_name")
        public String postRealName; //发布者真名
        @JsonProperty("review_nickname")
        public String reviewNickName; // 审核者网名
        @JsonProperty("review_real_name")
        public String reviewRealName; // 审核者真名
        @JsonProperty("is_post_user")
        public int isPostUser; // 发布者是否有权限
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PostUser {
        public int id;
        public String nickname; // 发布者网名
        @JsonProperty("real_name")
        public String realName; // 发布者真名
        @JsonProperty("post_time")
        public String postTime; // 发布时间
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReviewUser {
        public int id;
        public String nickname; // 审核者网名
        @JsonProperty("real_name")
        public String realName; // 审核者真名
        @JsonProperty("review_time")
        public String reviewTime; // 审核时间
    }


}
