/*
 * Response for the friend chat list. It holds a count and a "list" of ListData rows, each with a
 * contact's ids, nickname, avatar, sex, latest message, last update time, type and unread count.
 * JsonProperty maps the snake_case keys to fields.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Summary:车友聊天列表
 */
public class CarFriendListModel {

    public int count;

    @JsonProperty("list")
    public List<ListData> listData;

    public static class ListData {

        public int id;

        @JsonProperty("user_id")
        public int userId;

        public String imid;

        public String nickname;

        //头像
        public String avatar;

        public int sex; //1是男 2是女


        public String content; //最新消息


        @JsonProperty("update_time")
        public String updateTime; //最后互动时间


        public int type; // 1 车主  2车商


        public int num; //未读消息 数量。

    }




}
