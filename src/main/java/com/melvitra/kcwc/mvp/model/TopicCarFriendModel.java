/*
 * Deserializes a JSON object holding three user lists under the keys compere, big_cafe and
 * activity. Every element of all three is the same ActivityModel profile type. A profile carries
 * identity, social counts, integer flags, car-ownership text and an optional nested
 * PositionModelXX coordinate pair. Jackson binds the private fields by their @JsonProperty names,
 * and each of the three annotated classes skips unknown keys. Of the three lists, only activity is
 * never null when read through its getter; compere and bigCafe stay null when their keys are
 * absent.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Because unknown keys are ignored here, extra top-level fields sent by the server do not make
 * parsing fail. A list key that is missing leaves its field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TopicCarFriendModel {

    /**
     * 主持人
     */
    @JsonProperty("compere")
    private List<ActivityModel> compere;

    /**
     * 车咖
     */
    @JsonProperty("big_cafe")
    private List<ActivityModel> bigCafe;

    /**
     * 普通用户
     */
    @JsonProperty("activity")
    private List<ActivityModel> activity;

    /**
     * Returns the stored list itself, so changes made through it are kept. It returns null when
     * compere was absent from the JSON or never set, so callers must null-check it, unlike
     * getActivity.
     */
    public List<ActivityModel> getCompere() {
        return compere;
    }

    public void setCompere(List<ActivityModel> compere) {
        this.compere = compere;
    }

    /**
     * May return null for the same reason as getCompere; unlike getActivity, there is no lazy
     * empty default here.
     */
    public List<ActivityModel> getBigCafe() {
        return bigCafe;
    }

    public void setBigCafe(List<ActivityModel> bigCafe) {
        this.bigCafe = bigCafe;
    }

    public List<ActivityModel> getActivity() {
        // On the first read after activity was missing or set to null, this creates and stores an
        // empty list. Later reads then return that same instance, so items added through it
        // persist. Serializing the model afterwards writes [] instead of null.
        if (activity == null) {
            activity = new ArrayList<>();
        }
        return activity;
    }

    /**
     * Null is accepted here; the next getActivity call replaces it with a fresh empty list.
     */
    public void setActivity(List<ActivityModel> activity) {
        this.activity = activity;
    }

    /**
     * One user profile, shared as the element type of all three lists above and of
     * TopicCarFriendCommonModel's list. Unknown keys inside each element are skipped as well.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActivityModel {
        /**
         * id
         */

        @JsonProperty("id")
        private int id;

        /**
         * nickname
         */
        @JsonProperty("nickname")
        private String nickname;


        private String remark; // 备注
        /**
         * The field is kept as a String even though its codes are digits, so comparisons must use
         * string values such as "1" rather than ints.
         */
        @JsonProperty("relation")
        private String relation; // 用户关系 0自己  1已关注   2未关注

        /**
         * is_comment
         */
        @JsonProperty("is_comment")
        private int isComment;

        /**
         * is_master
         */
        @JsonProperty("is_master")
        private int isMaster;

        /**
         * is_model
         */
        @JsonProperty("is_model")
        private int isModel;

        /**
         * avatar
         */
        @JsonProperty("avatar")
        private String avatar;

        /**
         * bj_image
         */
        @JsonProperty("bj_image")
        private String bjImage;

        /**
         * birth
         */
        @JsonProperty("birth")
        private String birth;

        /**
         * 距离
         */
        @JsonProperty("distance")
        private String distance;


        /**
         * 拥有的话题数量
         */
        @JsonProperty("twitter_num")
        private int twitterNum;

        /**
         * age
         */
        @JsonProperty("age")
        private int age;

        /**
         * signs
         */
        @JsonProperty("signs")
        private String signs;

        /**
         * sign_text
         */
        @JsonProperty("sign_text")
        private String signText;

        /**
         * follow_num
         */
        @JsonProperty("follow_num")
        private int followNum;

        /**
         * fans_num
         */
        @JsonProperty("fans_num")
        private int fansNum;

        /**
         * sex
         */
        @JsonProperty("sex")
        private int sex;

        /**
         * star
         */
        @JsonProperty("star")
        private String star;

        /**
         * level
         */
        @JsonProperty("level")
        private int level;

        /**
         * type
         */
        @JsonProperty("type")
        private int type;

        /**
         * status
         */
        @JsonProperty("status")
        private int status;

        /**
         * exp
         */
        @JsonProperty("exp")
        private int exp;

        /**
         * org_id
         */
        @JsonProperty("org_id")
        private int orgId;

        /**
         * is_official
         */
        @JsonProperty("is_official")
        private int isOfficial;

        /**
         * is_vip
         */
        @JsonProperty("is_vip")
        private int isVip;

        /**
         * is_doyen
         */
        @JsonProperty("is_doyen")
        private int isDoyen;

        /**
         * org_name
         */
        @JsonProperty("org_name")
        private String orgName;

        /**
         * owner_car_brand
         */
        @JsonProperty("owner_car_brand")
        private String ownerCarBrand;

        /**
         * owner_car_brand_logo
         */
        @JsonProperty("owner_car_brand_logo")
        private String ownerCarBrandLogo;

        /**
         * owner_car_series_name
         */
        @JsonProperty("owner_car_series_name")
        private String ownerCarSeriesName;

        /**
         * Like the other String fields, it stays null when the key is missing, so read it with a
         * null check before display.
         */
        @JsonProperty("city")
        private String city;

        /**
         * online
         */
        @JsonProperty("online")
        private int online;


        /**
         * position
         */
        @JsonProperty("position")
        private PositionModelXX position;

        /**
         * Held as an int, so an absent key yields 0; the code states no unit for it.
         */
        @JsonProperty("activate_time")
        private int activateTime;

        /**
         * This is a separate key from is_vip, and both are stored as raw ints with no range check.
         */
        @JsonProperty("vip_type")
        private int vipType;

        /**
         * This display text is kept apart from the numeric activateTime; nothing in this class
         * derives one from the other.
         */
        @JsonProperty("time_human")
        private String timeHuman;

        /**
         * Each accessor below reads or writes exactly one field. The getter and setter names match
         * the bound fields, so Jackson treats each pair and its annotated field as a single
         * property.
         */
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

        /**
         * Flag ints like this one are returned raw, and callers compare them against the server's
         * codes. A value of 0 can also mean the key was absent, because an int field defaults to
         * 0.
         */
        public int getIsComment() {
            return isComment;
        }

        public void setIsComment(int isComment) {
            this.isComment = isComment;
        }

        public int getIsMaster() {
            return isMaster;
        }

        public void setIsMaster(int isMaster) {
            this.isMaster = isMaster;
        }

        public int getIsModel() {
            return isModel;
        }

        public void setIsModel(int isModel) {
            this.isModel = isModel;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBjImage() {
            return bjImage;
        }

        public void setBjImage(String bjImage) {
            this.bjImage = bjImage;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        /**
         * The age is taken as sent and is not computed from birth anywhere in this class.
         */
        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getSigns() {
            return signs;
        }

        public void setSigns(String signs) {
            this.signs = signs;
        }

        public String getSignText() {
            return signText;
        }

        public void setSignText(String signText) {
            this.signText = signText;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        /**
         * Returned as the raw integer code; this class attaches no meaning to its values.
         */
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public int getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(int isOfficial) {
            this.isOfficial = isOfficial;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getIsDoyen() {
            return isDoyen;
        }

        public void setIsDoyen(int isDoyen) {
            this.isDoyen = isDoyen;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }


        public String getOwnerCarBrand() {
            return ownerCarBrand;
        }

        public void setOwnerCarBrand(String ownerCarBrand) {
            this.ownerCarBrand = ownerCarBrand;
        }

        public String getOwnerCarBrandLogo() {
            return ownerCarBrandLogo;
        }

        public void setOwnerCarBrandLogo(String ownerCarBrandLogo) {
            this.ownerCarBrandLogo = ownerCarBrandLogo;
        }

        public String getOwnerCarSeriesName() {
            return ownerCarSeriesName;
        }

        public void setOwnerCarSeriesName(String ownerCarSeriesName) {
            this.ownerCarSeriesName = ownerCarSeriesName;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }


        /**
         * Returns null when position was absent. lng and lat are reached only through this object,
         * so check it for null first.
         */
        public PositionModelXX getPosition() {
            return position;
        }

        public void setPosition(PositionModelXX position) {
            this.position = position;
        }

        public int getActivateTime() {
            return activateTime;
        }

        public void setActivateTime(int activateTime) {
            this.activateTime = activateTime;
        }

        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public String getTimeHuman() {
            return timeHuman;
        }

        /**
         * Returns the raw string with no unit handling or numeric parsing; sorting by distance
         * would first need parsing.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setTimeHuman(String timeHuman) {
            this.timeHuman = timeHuman;
        }

        public int getTwitterNum() {
            return twitterNum;
        }

        public void setTwitterNum(int twitterNum) {
            this.twitterNum = twitterNum;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * Returns the string code unchanged, for example "2", not a parsed number.
         */
        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        /**
         * Together with setRemark, this accessor is what makes remark a JSON property, since its
         * field carries no annotation.
         */
        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Holds a coordinate pair as two strings. Unknown keys inside it are ignored, so extra
         * location fields do not break parsing.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PositionModelXX {
            /**
             * lng
             */
            @JsonProperty("lng")
            private String lng;

            /**
             * lat
             */
            @JsonProperty("lat")
            private String lat;

            /**
             * Coordinates are strings, so numeric or map use needs parsing such as
             * Double.parseDouble, which throws on null or non-numeric text. For example, "104.06"
             * parses to 104.06.
             */
            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }
        }


    }
}
