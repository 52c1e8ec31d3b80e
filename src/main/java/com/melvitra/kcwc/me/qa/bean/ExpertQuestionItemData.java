/*
 * Jackson-mapped record for one question in the expert's list. It holds ids, counters, flag
 * values, text and location fields, plus two nested user records for the target user and the
 * author. Every class here ignores unknown JSON fields, so extra server fields do not break
 * parsing. Missing ints stay 0 and missing objects stay null.
 */
package com.melvitra.kcwc.me.qa.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpertQuestionItemData {

    /**
     * The timestamps are kept as the server's strings and are never parsed here.
     */
    @JsonProperty("last_reply_time")
    public String lastReplyTime;
    @JsonProperty("id")
    public int id;
    @JsonProperty("model_id")
    public int modelId;
    @JsonProperty("car_series_id")
    public int carSeriesId;
    @JsonProperty("car_id")
    public int carId;
    @JsonProperty("type")
    public int type;
    @JsonProperty("create_by")
    public int createBy;
    @JsonProperty("content")
    public String content;
    /**
     * The images arrive as one string, not as a list.
     */
    @JsonProperty("images")
    public String images;
    @JsonProperty("view_count")
    public int viewCount;
    @JsonProperty("visible")
    public int visible;
    @JsonProperty("to_user_id")
    public int toUserId;
    @JsonProperty("platform_type")
    public String platformType;
    /**
     * Coordinates are strings and have to be parsed before any numeric use.
     */
    @JsonProperty("longitude")
    public String longitude;
    @JsonProperty("latitude")
    public String latitude;
    @JsonProperty("onlookers")
    public int onlookers;
    /**
     * The is_* values are plain ints, so callers compare numbers rather than booleans.
     */
    @JsonProperty("is_answer")
    public int isAnswer;
    @JsonProperty("digg_count")
    public int diggCount;
    @JsonProperty("like_count")
    public int likeCount;
    @JsonProperty("follow_count")
    public int followCount;
    @JsonProperty("create_time")
    public String createTime;
    @JsonProperty("catname")
    public String catname;
    @JsonProperty("car")
    public String car;
    @JsonProperty("reply_count")
    public int replyCount;
    @JsonProperty("is_digest")
    public int isDigest;
    @JsonProperty("is_adopt")
    public int isAdopt;
    @JsonProperty("answer_count")
    public int answerCount;
    @JsonProperty("to_user")
    public ToUserBean toUser;
    @JsonProperty("create_user")
    public CreateUserBean createUser;
    @JsonProperty("cate_id")
    public int cateId;
    /**
     * The element type is left open, so Jackson fills the list with its default untyped values,
     * such as maps, strings and numbers.
     */
    @JsonProperty("visible_friends")
    public List<?> visibleFriends;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ToUserBean {

        @JsonProperty("authenticate")
        public String authenticate;
        @JsonProperty("real_name")
        public String realName;
        @JsonProperty("is_follow")
        public int isFollow;
        @JsonProperty("user_id")
        public int userId;
        @JsonProperty("nickname")
        public String nickname;
        @JsonProperty("avatar")
        public String avatar;
        @JsonProperty("is_verify")
        public int isVerify;
        @JsonProperty("id")
        public int id;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CreateUserBean {

        @JsonProperty("age")
        public int age;
        @JsonProperty("real_name")
        public String realName;
        @JsonProperty("sex")
        public int sex;
        @JsonProperty("is_follow")
        public int isFollow;
        @JsonProperty("master_brand")
        public String masterBrand;
        @JsonProperty("is_model")
        public int isModel;
        @JsonProperty("master_name")
        public String masterName;
        @JsonProperty("nickname")
        public String nickname;
        @JsonProperty("avatar")
        public String avatar;
        @JsonProperty("is_master")
        public int isMaster;
        @JsonProperty("is_verify")
        public int isVerify;
        @JsonProperty("id")
        public int id;
        @JsonProperty("is_doyen")
        public int isDoyen;
    }
}
