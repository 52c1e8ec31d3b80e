/*
 * Maps the paged list of activity and custom road-book sign-ups as a code, msg and data envelope,
 * where data holds the list entries and a Pagination. Fields tagged with @JsonProperty bind
 * snake_case keys to camelCase names, and untagged fields bind by their own names.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 活动，定制路书报名列表
 */
public class AppListBean {

    /**
     * No ignoreUnknown is set anywhere in this class, so whether an extra JSON key fails parsing
     * depends on how the mapper is configured.
     */
    public int code;

    @JsonProperty("data")
    public Data data;

    public String msg;

    public static class Data {

        @JsonProperty("list")
        public List<DataList> list;
        @JsonProperty("pagination")
        public Pagination pagination;
    }

    public static class DataList {
        public String cover;
        public String destination;
        public String start;
        public String title;
        @JsonProperty("type_str")
        public String typeStr;
        public int id;
        public int num;
        public int visible;
        /**
         * Holds the action buttons for an entry, each a name plus an id, and stays null when the
         * key is absent.
         */
        @JsonProperty("button")
        public List<Button> buttonList;
        @JsonProperty("activity_status")
        public int activityStatus;
        @JsonProperty("thread_id")
        public int threadId;
        @JsonProperty("scene_type")
        public int sceneType;
        @JsonProperty("roadbook_id")
        public int roadbookId;
        @JsonProperty("begin_time")
        public String beginTime;
        @JsonProperty("end_time")
        public String endTime;
        @JsonProperty("pass_num")
        public int passNum;
        @JsonProperty("deadline_time")
        public String deadlineTime;
        @JsonProperty("need_review")
        public int needReview;
        @JsonProperty("create_by")
        public int createBy;
        @JsonProperty("user_id")
        public int userId;
        @JsonProperty("reply_count")
        public int replyCount;
        @JsonProperty("dest_city")
        public String destCity;
        @JsonProperty("start_city")
        public String startCity;

        @JsonProperty("group_id")
        public int groupId;


        public static class Button {
            public String name;
            public int id;
        }
    }
}
