/*
 * Jackson model of one activity, with a nested publisher and image list. All fields are private,
 * and most have only a getter. Because the getters keep the JSON's underscore names, such as
 * getEvent_id giving the property event_id, Jackson matches each key by name and, by default,
 * fills the private field behind a visible getter. The getter-only fields are still populated from
 * JSON.
 */
package com.melvitra.kcwc.mvp.model.huodong;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * One activity in a user's activity list; kept inside HuoDongModel, which is passed on with Java
 * serialization, so every part is Serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HuoDongMsgModel implements Serializable {

    private int id;
    private int event_id;
    private String title;
    private String activity_start_time;
    private String activity_end_time;
    private int people;
    private int commentnum;
    private int lovenum;
    /**
     * Praise flag as an int; it has a setter so local code can change it after parsing.
     */
    private int is_praise;
    /**
     * Stays null when the reply has no userinfo key, so callers must check it before reading.
     */
    private Userinfo userinfo;
    /**
     * Null, not empty, when the imgs key is missing.
     */
    private List<ImageModel> imgs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEvent_id() {
        return event_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActivity_start_time() {
        return activity_start_time;
    }

    public String getActivity_end_time() {
        return activity_end_time;
    }

    public int getPeople() {
        return people;
    }

    public int getCommentnum() {
        return commentnum;
    }

    public int getLovenum() {
        return lovenum;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public Userinfo getUserinfo() {
        return userinfo;
    }

    public List<ImageModel> getImgs() {
        return imgs;
    }

    /**
     * The user who published the activity.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Userinfo implements Serializable {
        private int id;
        private String nickname;
        private String avatar;
        /**
         * Has no setter; Jackson fills it through the getDatetime property name.
         */
        private String datetime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDatetime() {
            return datetime;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ImageModel implements Serializable {
        /**
         * The only field; Jackson fills it through getImg_url.
         */
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
