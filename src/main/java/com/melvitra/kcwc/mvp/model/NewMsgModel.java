/*
 * Jackson target for a response envelope: code and msg map to the status fields, and each Data
 * entry holds send state, times, extra strings, content and the user who took part in the message.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class NewMsgModel {
    @JsonProperty("code")
    public int  statusCode;
    @JsonProperty("msg")
    public String statusMessage;
    public List<Data> data;

    public static class Data{
        @JsonProperty("is_send")
        public int isSend;
        @JsonProperty("send_time")
        public String sendTime;
        public List<String> ext;
        public User user;
        public String content;
        @JsonProperty("create_time")
        public String createTime;
        /**
         * Here id is an int, while NewMsgBean.User keeps id as a String.
         */
        public static class User{
            @JsonProperty("is_my")
            public int isMy;
            public int id;
            @JsonProperty("im_user_name")
            public String imUserName;
            public String nickname;
            public String avatar;
            public int sex;
        }
    }
}
