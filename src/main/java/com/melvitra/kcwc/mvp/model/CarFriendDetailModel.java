/*
 * Profile of one car friend, built on the home-page friend model, so it also inherits hasMessage,
 * infoStep and listData. The tag-like sections are skill, user_defined, road_trip and the groups
 * inside track and hobby. They all reuse Skill, a type string plus a list of names. loveCar holds
 * brand, car-type and series lists, and snake_case keys are mapped to camelCase fields with
 * JsonProperty.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Summary:车友详情对象
 */
public class CarFriendDetailModel extends CarFriendModel {

    public String location;
    /**
     * Activity, Feed and Follow here resolve to this class's own nested types. In Java a declared
     * member type hides an inherited one of the same name, so CarFriendModel's versions are not
     * used here.
     */
    public List<Activity> activity;

    /**
     * 签名
     */

    @JsonProperty("sign_text")
    public String signText;

    /**
     * The qualified names only make explicit that these are the nested Detail and Expert declared
     * below, not the same-named classes inherited from CarFriendModel.
     */
    public CarFriendDetailModel.Detail detail;
    public CarFriendDetailModel.Expert expert;
    public List<Feed> feed;
    public List<Follow> follow;
    /**
     * 技能
     */
    @JsonProperty("skill")
    public CarFriendDetailModel.Skill skill;

    /**
     * 自定义标签
     */
    @JsonProperty("user_defined")
    public CarFriendDetailModel.Skill userDefined;


    /**
     * 户外
     */
    @JsonProperty("road_trip")
    public CarFriendDetailModel.Skill roadTrip;

    /**
     * Groups three lists. car_type entries reuse Brand's id, name and type shape, while series
     * entries have no id.
     */
    @JsonProperty("love_car")
    public LoveCar loveCar;



    public Track track;
    public Hobby hobby;//爱好
    /**
     * The key must stay spelled exactly "activte_time" for Jackson to bind it. The field name
     * itself can change freely.
     */
    @JsonProperty("activte_time")
    public String activteTime;//最后活动时间



    public static class LoveCar {


        /**
         * 品牌
         */
        @JsonProperty("brand")
        public List<Brand> brand;

        /**
         * 车型
         */
        @JsonProperty("car_type")
        public List<Brand> carType;

        /**
         * 车系
         */
        @JsonProperty("series")
        public List<Series> series;


        public static class Brand {
            public int id;
            public String name;
            public String type;

        }

        public static class Series {
            public String name;

            public String type;

            @JsonProperty("is_master")
            public int isMaster;

        }

    }


    /**
     * Shared shape for every tag section: a type string and the list of tag names. names stays
     * null when the key is absent.
     */
    public static class Skill {

        public String type;
        public List<String> names;

    }

    public static class Feed {
        public int id;

        public int type;

        public String cover;
    }


    public static class Follow {

        public int id;
        public String title;


    }

    public static class Detail {

        public String position;
        public String register;

        @JsonProperty("home_town")
        public String homeTown;

        @JsonProperty("work_area")
        public String workArea;
    }

    public static class Expert {

        public String authenticate;
    }


    /**
     * 车友活动实体对象
     */
    public static class Activity {

        public int id;
        public String cover;
        public String type;

    }


    /**
     * Two Skill sections, bound from "travel" and "local".
     */
    public static class Track {
        @JsonProperty("travel")
        public Skill travel;

        /**
         * 周边
         */
        @JsonProperty("local")
        public Skill local;
    }

    /**
     * Six Skill sections: sport, music, movie, read, food and life. Unlike CarFriendModel.Hobby,
     * it has no pug entry.
     */
    public static class Hobby {


        /**
         * 运动
         */
        @JsonProperty("sport")
        public Skill sport;



        /**
         * 音乐
         */
        @JsonProperty("music")
        public Skill music;

        /**
         * 电影
         */
        @JsonProperty("movie")
        public Skill movie;

        /**
         * 阅读
         */
        @JsonProperty("read")
        public Skill read;

        /**
         * 美食
         */

        @JsonProperty("food")
        public Skill food;


        /**
         * 生活
         */
        @JsonProperty("life")
        public Skill life;
    }


}
