/*
 * Jackson target for one self-drive post as the detail endpoint returns it. JSON keys in snake
 * case are mapped to camel-case fields through @JsonProperty, and keys this class does not declare
 * are skipped. Yes/no flags such as isDigg, isFollow and isLike arrive as ints, and times,
 * coordinates and distance stay as strings, so callers parse them themselves. Nested classes hold
 * the author, applicants, honors, recruit roles and road book; only Tags repeats the
 * ignore-unknown rule.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SelfDriveDetailModel {

    @JsonProperty("digg_count")
    public int diggCount;
    @JsonProperty("reply_count")
    public int replyCount;
    /**
     * Kept as text, so a missing or empty value arrives as null or "" instead of failing an int
     * parse.
     */
    public String distance;
    public String longitude;
    public String intro;
    /**
     * The JSON key is tags, but the field is named tag; renaming the field leaves the mapping
     * intact.
     */
    @JsonProperty("tags")
    public List<Tags> tag;
    public String cover;
    @JsonProperty("is_digest")
    public int isDigest;
    public String title;
    @JsonProperty("begin_time")
    public String beginTime;
    public String budget;
    public int id;
    @JsonProperty("convoke_num")
    public int convokeNum;
    @JsonProperty("user_id")
    public int userId;
    @JsonProperty("is_activity")
    public int isActivity;
    @JsonProperty("platform_type")
    public String platformType;
    @JsonProperty("deadline_time")
    public String deadlineTime;
    @JsonProperty("end_time")
    public String endTime;
    @JsonProperty("view_count")
    public int viewCount;
    @JsonProperty("is_digg")
    public int isDigg;
    @JsonProperty("activity_status")
    public int activityStatus;
    @JsonProperty("is_follow")
    public int isFollow;
    @JsonProperty("is_like")
    public int isLike;
    @JsonProperty("user_info")
    public UserInfo userInfo;
    public String latitude;
    @JsonProperty("local_address")
    public String localAddress;
    public String sponsor;
    @JsonProperty("create_time")
    public String createTime;
    @JsonProperty("start_city")
    public String startCity;
    @JsonProperty("end_city")
    public String endCity;
    public int visible;
    /**
     * Declared as ArrayList, so the list can be handed straight to APIs that need that type.
     */
    @JsonProperty("visible_friends")
    public ArrayList<User> visibleFriends;
    @JsonProperty("roadbook")
    public RoadBook roadBook;
    /**
     * Each entry names a role and how many are wanted, both as strings.
     */
    @JsonProperty("recruit")
    public List<Recruit> recruit;
    @JsonProperty("honor_info")
    public List<HonorInfo> honorInfo;
    public String duration;
    @JsonProperty("start_adds")
    public String startAdds;
    @JsonProperty("end_adds")
    public String endAdds;
    @JsonProperty("user_status")
    public int userStatus;
    @JsonProperty("org_id")
    public int orgId;
    @JsonProperty("apply_id")
    public int applyId;
    @JsonProperty("twitter_id")
    public int twitterId;
    @JsonProperty("apply_list")
    public List<ApplyList> applyList;
    @JsonProperty("apply_count")
    public int applyCount;
    @JsonProperty("like_count")
    public int likeCount;

    /**
     * One applicant shown on the post; sex is an int code.
     */
    public static class ApplyList {
        public String nickname;
        public String avatar;
        public int sex;
        public int id;
    }

    public static class RoadBook {
        public String cover;
        public int id;
    }

    /**
     * Author summary; the is_ flags are int values, not booleans.
     */
    public static class UserInfo {
        public String username;
        public String nickname;
        public String avatar;
        public int sex;
        public int age;
        @JsonProperty("is_vip")
        public int isVip;
        @JsonProperty("is_model")
        public int isModel;
        @JsonProperty("is_master")
        public int isMaster;
        @JsonProperty("is_doyen")
        public int isDoyen;
        @JsonProperty("brand_logo")
        public String brandLogo;
        public int id;
    }

    public static class HonorInfo {
        public String iconfont;
        public String text;
        public String substr;
        public int icon;
        public String tag;
        public int integral;
    }

    public static class Intro {
        public List<MEditorDatas> mEditorDatas;

    }

    public static class MEditorDatas {
        public String imageUrl;
        public String inputStr;
        public String imagePath;
    }

    /**
     * This nested class skips unknown keys on its own; the others do not carry the annotation.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Tags {
        /**
         * id : 2
         * name : 自驾巡航
         * title : 自驾巡航
         * type : activity
         */

        public int id;
        public String name;
        public String title;
        public String type;
    }

    /**
     * Stored as a string, so num is not checked to be a number here.
     */
    public static class Recruit {
        /**
         * num : 22
         * job : 车手
         */

        public String num;
        public String job;
    }
}
