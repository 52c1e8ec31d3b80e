/*
 * Holds the followed-activities response: a count, a type, the user's activity rows, followed
 * activities with their creator and applicants, and scene types. @Keep stops code shrinking from
 * removing or renaming the outer class, which matters because Jackson finds its fields by name. No
 * field here has @JsonProperty, so each Java name is the JSON key itself.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 关注的活动model
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalActivityModel {

    public int count;
    public int type;
    public List<ListBean> list;
    public List<FollowListsBean> follow_lists;
    /**
     * Each scene entry is parsed as an ActivityEventsTypeModel object.
     */
    public List<ActivityEventsTypeModel> scene;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean {

        public int id;
        public int group_id;
        public int catid;
        public String title;
        public String model;
        public String scene;
        public int limit_max;
        public int status;
        public String hold;
        /**
         * scene_id is a string here while ids elsewhere are ints, so comparing it with an int id
         * needs a conversion.
         */
        public String scene_id;
        public int source_id;
        public int apply_num;
        public String cover;
        public String status_name;
        public String activity_status_button;
        public int activity_status;
        public int check_status;
        public String begin_time;
        public String end_time;
        public int create_by;
        public int is_pass;
        /**
         * A JSON array of strings. An absent key leaves it null rather than empty.
         */
        public List<String> status_button;

    }




    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FollowListsBean {

        public int id;
        public String title;
        public String scene;
        public String scene_id;
        public int status;
        public String hold;
        public String begin_time;
        public String end_time;
        public String cover;
        public int is_create;
        public String week;
        public int apply_num;
        public String distance;
        /**
         * Nested creator object. Its own class skips unknown keys, so extra profile keys from the
         * server do not break parsing.
         */
        public UserInfoBean user_info;
        public int create_by;
        /**
         * Only the id and nickname of each applicant are read.
         */
        public List<ApplyUsersBean> apply_users;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class UserInfoBean {

            public int id;
            public String username;
            public int age;
            public String nickname;
            public String avatar;
            public int is_vip;
            public int is_master;
            public int is_model;
            public int is_doyen;
            public int sex;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ApplyUsersBean {

            public int id;
            public String nickname;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SceneIdBean {

        public int id;
        public String title;
    }
}
