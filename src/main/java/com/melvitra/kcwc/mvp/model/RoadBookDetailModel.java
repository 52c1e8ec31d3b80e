/*
 * Jackson target for one road book's detail response: counts, text, cover, coordinates, author,
 * tags, nodes, spot lists, nearby books and an arouse block with its attendees. Keys map through
 * @JsonProperty or through field names used as they stand. Getters expose part of the fields, and
 * only isDig and isFollow have setters. Action adds getSpan, which builds a display line for one
 * activity entry using ViewUtil.
 */
package com.melvitra.kcwc.mvp.model;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoadBookDetailModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PromiseBean {
        public String text;
    }

    @JsonProperty("apply_count")
    public int applyCount;
    /**
     * Declared as List<Object>, so Jackson fills it with maps, lists, strings, numbers or booleans
     * as the JSON holds, not with typed beans.
     */
    @JsonProperty("apply_list")
    public List<Object> applyList;
    @JsonProperty("arouse_info")
    public ArouseInfo arouseInfo;
    public String course;
    public String cover;
    public String forward_content;
    public List<ActivityInfoL4ActivityLlist> mActivityList;
    public int node_count;
    public String price;
    public PromiseBean promise;
    @JsonProperty("roadbook_lists")
    public List<RoadBookDetailModel.Nearbook> roadbookLists;
    public List<RoadbookNodeModel> spot_lists;
    @JsonProperty("view_count")
    public int viewCount;
    /**
     * visible is an int here but a String in RoadBookModel, so copying between them needs a
     * conversion.
     */
    public int visible;
    @JsonProperty("action_lists")
    public List<Action> actionLists;
    public List<AnnexModel> annex;
    @JsonProperty("arouse_id")
    public int arouseId;
    public String budget;
    public String content;
    @JsonProperty("create_time")
    public String createTime;
    public String days;
    public String destination;
    public int digg_count;
    public String distance;
    @JsonProperty("honor_info")
    public List<TopicDetailModel.Honour> honorInfo;
    public int id;
    @JsonProperty("is_dig")
    public int isDig;
    @JsonProperty("is_diggest")
    public int isDiggest;
    @JsonProperty("is_follow")
    public int isFollow;
    @JsonProperty("is_like")
    public int isLike;
    /**
     * Coordinates are doubles here, unlike the String coordinates in RoadBookModel; missing keys
     * leave 0.0.
     */
    public double latitude;
    @JsonProperty("local_address")
    public String localAddress;
    public double longitude;
    public String maplist;
    /**
     * Declared as ArrayList and returned as is by getNodes, so callers that mutate the result
     * change this model's own list.
     */
    public ArrayList<NodesModel> nodes;
    public List<CommonModel> tags;
    public String title;
    @JsonProperty("user_id")
    public int userId;
    @JsonProperty("user_info_model")
    public UserInfoModel userInfoModel;

    public List<Action> getActionLists() {
        return actionLists;
    }

    public List<AnnexModel> getAnnex() {
        return annex;
    }

    public int getArouseId() {
        return arouseId;
    }

    public String getBudget() {
        return budget;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDays() {
        return days;
    }

    public String getDestination() {
        return destination;
    }

    /**
     * Jackson's bean naming turns getDigg_count into digg_count, the same key as the field, so no
     * duplicate property appears.
     */
    public int getDigg_count() {
        return digg_count;
    }

    public String getDistance() {
        return distance;
    }

    public List<TopicDetailModel.Honour> getHonorInfo() {
        return honorInfo;
    }

    public int getId() {
        return id;
    }

    public int getIsDig() {
        return isDig;
    }

    public int getIsDiggest() {
        return isDiggest;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsLike() {
        return isLike;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMaplist() {
        return maplist;
    }

    public ArrayList<NodesModel> getNodes() {
        return nodes;
    }

    public List<CommonModel> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public UserInfoModel getUserInfoModel() {
        return userInfoModel;
    }

    /**
     * These two setters only overwrite the local values read back by getIsDig and getIsFollow.
     */
    public void setIsDig(int isDig) {
        this.isDig = isDig;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * One activity entry made of a nickname and content; getSpan takes a Context argument, so
     * Jackson does not treat it as a getter and writes no span key.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Action {
        public String nickname;
        public String content;

        /**
         * "nickname content" with the nickname in the link colour.
         */
        public CharSequence getSpan(Context context) {
            // Nulls become empty strings first, so nickname "abc" with null content yields "abc "
            // with a trailing space.
            String name = nickname == null ? "" : nickname;
            String text = content == null ? "" : content;
            // With no nickname there is nothing to colour, so the plain content is returned
            // unstyled, and both null gives the empty string.
            if (name.length() == 0) {
                return text;
            }
            // Hands ViewUtil the whole string, the nickname to mark and a span with an opaque ARGB
            // colour; for example "abc" and "joined" give "abc joined".
            return ViewUtil.getSpannableString(name + " " + text, name, new ForegroundColorSpan(0xff3b7bd5));
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ArouseInfo {
        /**
         * attend_lists binds as is to Attend rows, each holding avatar and grant_reward text.
         */
        public List<RoadBookDetailModel.Attend> attend_lists;
        public String consume_reward;
        public int id;
        public String my_reward;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Attend {
        public String avatar;
        public String grant_reward;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Nearbook {
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MUserInfo {
            public String nickname;
        }

        public String mCover;
        public String mDays;
        public int mId;
        public String mTitle;
        public MUserInfo mUserInfo;
        public int mViewCount;
    }
}
