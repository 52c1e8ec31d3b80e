package com.melvitra.kcwc.me.honorroll.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One page of an honour roll (a score ranking): the period shown ("time", the periods to pick from "nper"),
 * whether it is a city ranking, the signed-in user's own row ("user", when "have_self") and the
 * ranked rows ("list").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HonerRollModel {

    public String time;
    public java.util.ArrayList<String> nper;
    public int is_city;
    public int have_self;
    public User user;
    public java.util.List<List> list;

    /** One ranked row. type and self are set by the screen (title of the value, own row). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class List {
        public int id;
        public int index;
        public int sex;
        public String nickname;
        public String avatar;
        public String value;
        public String type;
        public int self;

        public int getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public int getSex() {
            return sex;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getSelf() {
            return self;
        }

        public void setSelf(int self) {
            this.self = self;
        }
    }

    /** The signed-in user's own row; type and time are set by the screen. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class User {
        public String id;
        public int index;
        public String nickname;
        public String avatar;
        public String value;
        public String sign_text;
        public int is_sales;
        public String type;
        public String time;

        public String getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getSign_text() {
            return sign_text;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
