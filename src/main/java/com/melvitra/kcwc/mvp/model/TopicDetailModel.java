/*
 * Parses one detail record: its title, content and any forwarded content, author, location,
 * counters, car references and honours. Most keys map straight onto fields of the same name, and a
 * few snake_case ones go through @JsonProperty. Unknown keys are skipped at every nesting level.
 * Besides the public fields, getContent and getForwardContent are the only accessors.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TopicDetailModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserBean {
        public int answer_count;
        public String ask_expert;
        public String avatar;
        public int id;
        public int is_doyen;
        public int is_follow;
        public String nickname;
        public int vip_type;
    }

    public String address;
    /**
     * Car series are read as Topic objects, so each entry carries Topic's fields, such as id and
     * name.
     */
    public List<Topic> car_series;
    /**
     * Each car entry holds nested brand, car and series objects.
     */
    public List<TopicDetailModel.CarModel> cars;
    public String content;
    public String cover;
    @JsonProperty("create_time")
    public String createTime;
    public String distance;
    public List<Honour> honours;
    public int id;
    @JsonProperty("is_collect")
    public int isCollect;
    @JsonProperty("is_digest")
    public int isDigest;
    @JsonProperty("is_praise")
    public int isPraise;
    /**
     * Coordinates parse as doubles, while distance stays the string the server sends.
     */
    public double latitude;
    public double longitude;
    public String model;
    public String title;
    public List<Topic> topic;
    public UserBean user;
    @JsonProperty("view_count")
    public int viewCount;
    public int visible;
    @JsonProperty("visible_friends")
    public ArrayList<User> visibleFriends;
    public int word_column_id;
    public String word_column_title;
    @JsonProperty("forward_content")
    public String forwardContent;

    public String getContent() {
        return content;
    }

    public String getForwardContent() {
        return forwardContent;
    }

    /**
     * Only an id is read from each nested object, so any names sent alongside are skipped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarModel {
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SeriesBean {
            public int id;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CarBean {
            public int id;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BrandBean {
            public int id;
        }

        public BrandBean brand;
        public CarBean car;
        public SeriesBean series;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Honour {
        public String icon;
        public String integral;
        public String substr;
        public String tag;
        public String text;
    }
}
