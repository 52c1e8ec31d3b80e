/*
 * Holds a list of people who browsed, with a total count. Each entry carries profile basics,
 * browse count and time, online and vip flags, and an owner car brand with its logo. Every getter
 * returns its field just as Jackson filled it, with no formatting or conversion, so display rules
 * belong to callers.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BrowseMeModel {
    /**
     * Read from its own key, apart from list, so it need not equal list.size(); for a paged list
     * it can exceed it.
     */
    public int count;
    /**
     * Null when the response has no list key, so callers check it before iterating.
     */
    public List<ListModel> list;

    public int getCount() {
        return count;
    }

    public List<ListModel> getList() {
        return list;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListModel {
        public int age;
        public String avatar;
        @JsonProperty("browse_num")
        public int browseNum;
        /**
         * browse_time and time_human are two separate strings from the server; neither is parsed
         * or checked here.
         */
        @JsonProperty("browse_time")
        public String browseTime;
        public String city;
        /**
         * distance is text, not a number, so it cannot be sorted or compared numerically without
         * parsing.
         */
        public String distance;
        public int id;
        /**
         * is_model, is_vip and online are ints, not booleans, so callers compare them against a
         * number.
         */
        @JsonProperty("is_model")
        public int isModel;
        @JsonProperty("is_vip")
        public int isVip;
        public String job;
        public int level;
        public String nickname;
        public int online;
        @JsonProperty("owner_car_brand")
        public String ownerCarBrand;
        @JsonProperty("owner_car_brand_logo")
        public String ownerCarBrandLogo;
        public int sex;
        @JsonProperty("time_human")
        public String timeHuman;

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public String getBrowseTime() {
            return browseTime;
        }

        public String getCity() {
            return city;
        }

        public String getDistance() {
            return distance;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the raw int; no conversion to a boolean happens here.
         */
        public int getIsModel() {
            return isModel;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getJob() {
            return job;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOnline() {
            return online;
        }

        public String getOwnerCarBrand() {
            return ownerCarBrand;
        }

        public String getOwnerCarBrandLogo() {
            return ownerCarBrandLogo;
        }

        public int getSex() {
            return sex;
        }

        public String getTimeHuman() {
            return timeHuman;
        }
    }
}
