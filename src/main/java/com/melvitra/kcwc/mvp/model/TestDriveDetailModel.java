/*
 * Jackson reads one test-drive post's detail response into this class. Flat fields hold the text,
 * times, counts, flags and places, and nested static classes hold the tags, cars, honors, user
 * info and applicants. @JsonProperty maps snake_case keys to camelCase fields, keys not declared
 * here are dropped, and any key the JSON omits keeps Java's default of 0 or null. All times stay
 * as strings, so no date parsing happens here.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 试驾帖详情Model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TestDriveDetailModel {

    public int id;
    public String title;
    public String cover;
    public String intro;
    /**
     * The is_* and *_count keys bind to ints, so a flag or count missing from the JSON reads as 0
     * rather than failing.
     */
    @JsonProperty("is_digg")
    public int isDigg;
    @JsonProperty("digg_count")
    public int diggCount;
    @JsonProperty("is_follow")
    public int isFollow;
    @JsonProperty("begin_time")
    public String beginTime;
    @JsonProperty("end_time")
    public String endTime;
    @JsonProperty("deadline_time")
    public String deadlineTime;
    @JsonProperty("convoke_num")
    public int convokeNum;
    public int status;
    @JsonProperty("apply_list")
    public List<ApplyList> applyList;
    public int visible;
    @JsonProperty("create_time")
    public String createTime;
    @JsonProperty("user_info")
    public UserInfo userInfo;
    @JsonProperty("apply_count")
    public int applyCount;
    @JsonProperty("reply_count")
    public int replyCount;
    @JsonProperty("user_id")
    public int userId;
    @JsonProperty("platform_type")
    public String platformType;
    @JsonProperty("like_count")
    public int likeCount;
    @JsonProperty("local_address")
    public String localAddress;
    public  String  distance;
    public String duration;
    @JsonProperty("is_digest")
    public int isDigest;
    /**
     * Latitude and longitude are declared as strings, so they must be parsed before any numeric
     * use.
     */
    public String latitude;
    public String longitude;
    @JsonProperty("view_count")
    public int viewCount;
    @JsonProperty("is_activity")
    public int isActivity;
    /**
     * The JSON key tags binds to the singular field tag; if the key is absent the list stays null,
     * so check before iterating.
     */
    @JsonProperty("tags")
    public List<Tags> tag;
    /**
     * The key car_id appears at two levels: here it holds a list, and each CarId entry has its own
     * int car_id.
     */
    @JsonProperty("car_id")
    public List<CarId> carId;
    @JsonProperty("rend_city")
    public String rendCity;
    @JsonProperty("start_city")
    public String startCity;
    @JsonProperty("start_adds")
    public String startAdds;
    @JsonProperty("end_adds")
    public String endAdds;
    @JsonProperty("rend_adds")
    public String rendAdds;
    @JsonProperty("honor_info")
    public List<HonorInfo> honorInfo;
    public String sponsor;
    public String budget;
    @JsonProperty("is_like")
    public int isLike;
    @JsonProperty("activity_status")
    public int activityStatus;
    @JsonProperty("apply_id")
    public int applyId;
    @JsonProperty("visible_friends")
    public ArrayList<User> visibleFriends;

    @JsonProperty("user_status")
    public int userStatus;
    @JsonProperty("twitter_id")
    public int twitterId;


    /**
     * Each nested class carries its own ignoreUnknown, because the annotation on the outer class
     * does not cover nested types.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Tags{
       public int id;
       public String name;
       public String type;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarId{
        @JsonProperty("car_id")
        public int carId;
        public String name;
        public String logo;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HonorInfo{

        public int  icon;
        public int  integral;
        public String  text;
        public String  iconfont;
        public String  substr;
        public String  tag;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserInfo{
        public String username;
        @JsonProperty("brand_logo")
        public String brandLogo;
        public String nickname;
        public int age;
        public String avatar;
        public int sex;
        @JsonProperty("is_master")
        public int isMaster;
        @JsonProperty("is_model")
        public int isModel;
        @JsonProperty("is_doyen")
        public int isDoyen;
        @JsonProperty("is_vip")
        public int isVip;
        public int id;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ApplyList{
        public int id;
        public String nickname;
        public String avatar;
        public int sex;
    }
}
