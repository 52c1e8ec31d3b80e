/*
 * Jackson target for question search results: a list of rows whose fields mirror the IaskHomeModel
 * item, minus visible_friends, expert and to_user. Because the two classes are separate, a field
 * added to one does not appear in the other. Int counters default to 0 when the key is missing.
 * Strings and create_user default to null.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * @Type IaskSearchQuesModel
 * @Desc 搜索提问model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IaskSearchQuesModel {

    public ArrayList<IaskSearchQuesItem> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class IaskSearchQuesItem {
        public int       create_by;
        public String    create_time;
        public int       type;
        public int       model_id;
        public int       cate_id;
        public int       view_count;
        public int       onlookers;
        public int       reply_count;
        public int       is_adopt;
        public int       digg_count;
        public int       follow_count;
        public int       is_answer;
        public String    last_reply_time;
        public int       visible;
        public int       is_digest;
        public CreateUserBean create_user;
        public int       id;
        public String    longitude;
        public String    latitude;
        public String    content;
        /**
         * images arrives as one string and is not split here.
         */
        public String    images;
        public String    platform_type;
        public int       to_user_id;
        public int       car_id;
        public int       car_series_id;
        public int       answer_count; // 回答数量
        public int       like_count; // 点赞数量
        public String    car;        // 车辆===品牌-车系****
        public String    catname;

    }
}
