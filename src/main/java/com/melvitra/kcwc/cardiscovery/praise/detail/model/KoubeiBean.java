/*
 * Holds one car-owner review as Jackson binds it from JSON, with one public field per snake_case
 * key. OverallScoreViewHolder.bind reads the overall score, vehicle type, power form and the
 * displacement, range and consumption figures from it. The paired score and comment texts are the
 * kind of values that CircularPointItem's String constructor and EvaluateItem accept.
 */
package com.melvitra.kcwc.cardiscovery.praise.detail.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown JSON keys are skipped instead of making Jackson throw, so extra fields in the JSON do
 * not break parsing of the known ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KoubeiBean {


        @JsonProperty("album")
        public List<String> album;
        @JsonProperty("create_time")
        public String createTime;
        /**
         * An absent key leaves a primitive field at its default of 0.
         */
        @JsonProperty("id")
        public int id;
        @JsonProperty("twitter_id")
        public int twitterId;
        @JsonProperty("car_id")
        public int carId;
        @JsonProperty("series_id")
        public int seriesId;
        @JsonProperty("car_name")
        public String carName;
        @JsonProperty("general_comment")
        public String generalComment;
        @JsonProperty("user_id")
        public int userId;
        @JsonProperty("relation")
        public String relation;
        @JsonProperty("status")
        public int status;
        @JsonProperty("city_id")
        public int cityId;
        @JsonProperty("vehicle_type")
        public String vehicleType;
        /**
         * Displacement, range (battery) and the two consumption figures are doubles.
         * OverallScoreViewHolder shows 0 as "--" with the unit, so 0 stands for no value.
         */
        @JsonProperty("cc")
        public double cc;
        /**
         * Selects which figures OverallScoreViewHolder shows: 1, 3 or 4 show the fuel or
         * displacement figure, 2 or 3 show the electric one, and 3 shows both in two slots.
         */
        @JsonProperty("car_power_forms")
        public int carPowerForms;
        @JsonProperty("battery")
        public double battery;
        @JsonProperty("fuel_consumption")
        public double fuelConsumption;
        @JsonProperty("power_consumption")
        public double powerConsumption;
        @JsonProperty("driving_kilometers")
        public String drivingKilometers;
        @JsonProperty("buy_time")
        public String buyTime;
        /**
         * Declared as Object, so Jackson fills it with whatever JSON shape arrives: a Map for an
         * object, a List for an array, or a String, number or Boolean.
         */
        @JsonProperty("share_data")
        public Object shareData;
        @JsonProperty("no_pleased")
        public String noPleased;
        @JsonProperty("pleased")
        public String pleased;
        /**
         * Scores are kept as text, not numbers. CircularPointItem's String constructor turns such
         * text into a float through ToastUtil.parseNumber.
         */
        @JsonProperty("ssx_score")
        public String ssxScore;
        @JsonProperty("ssx_comment")
        public String ssxComment;
        @JsonProperty("jsty_score")
        public String jstyScore;
        @JsonProperty("jsty_comment")
        public String jstyComment;
        @JsonProperty("ck_score")
        public String ckScore;
        @JsonProperty("ck_comment")
        public String ckComment;
        @JsonProperty("xjb_score")
        public String xjbScore;
        @JsonProperty("xjb_comment")
        public String xjbComment;
        @JsonProperty("yz_score")
        public String yzScore;

        @JsonProperty("yz_comment")
        public String yzComment;
        @JsonProperty("yh_score")
        public String yhScore;
        @JsonProperty("yh_comment")
        public String yhComment;
        @JsonProperty("kj_score")
        public String kjScore;
        @JsonProperty("kj_comment")
        public String kjComment;
        @JsonProperty("dh_score")
        public String dhScore;
        @JsonProperty("dh_comment")
        public String dhComment;
        @JsonProperty("comment_num")
        public int commentNum;
        @JsonProperty("read_num")
        public int readNum;
        @JsonProperty("parise_num")
        public int pariseNum;
        @JsonProperty("is_praise")
        public int isPraise;
        @JsonProperty("is_chosen")
        public int isChosen;
        @JsonProperty("user_nickname")
        public String userNickname;
        @JsonProperty("user_avatar")
        public String userAvatar;
        @JsonProperty("city_name")
        public String cityName;
        /**
         * Shown in the first slot of the overall score panel, next to the fixed title 综合评分.
         */
        @JsonProperty("general_comment_score")
        public String generalCommentScore;
}
