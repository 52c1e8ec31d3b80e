/*
 * Holds a user profile as returned by the server, including tags, cars, follows, activities,
 * groups and VIP certification. Most fields use the JSON key as the Java name, so the snake_case
 * names must stay as they are for binding to work. Only a few fields take a different key through
 * @JsonProperty. Nested objects are bound into the static classes below, and each of those skips
 * unknown keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;

/**
 * 个人信息返回的Model
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonInfoModel {
    public int id;
    public String avatar;
    public String nickname;
    public int sex;
    public TagModel user_defined;
    public String bj_image;
    public Desc detail;
    public String tel;
    public String sign_text;
    public String car_logo;
    public List<CarModel> car_list;
    public int fans_num;
    public int follow_num;
    public String activte_time;
    public int level;
    public List<Tag> follow;
    /**
     * Bound from a JSON object: each key becomes a map key and each value is parsed as a TagModel.
     * An absent key leaves the map null.
     */
    public HashMap<String, TagModel> hobby;
    public HashMap<String, TagModel> track;
    /**
     * Each map value is a JSON array of car entries.
     */
    public HashMap<String, List<CarModel>> love_car;
    public TagModel skill;
    public TagModel road_trip;
    public int group_num;
    public Expert expert;
    public List<Act> activity;
    /**
     * Kept as the server's text because the unit can vary; no unit conversion happens here.
     */
    public String distance;  // 距离当前位置的距离（单位可能是米或千米）
    /**
     * The annotation names the same key as the field, so binding would match even without it.
     */
    @JsonProperty("is_vip")
    public int is_vip; // 是否是vip，1是，0不是
    public int is_master; // 是否是车主，1是，0不是
    public int is_doyen; // 是否是达人，1是，0不是
    public int is_model; // 是否是车模，1是，0不是
    @JsonProperty("vip_certification")
    public VipCertificationBean vipCertification;
    public int org_id;
    public int is_follow;
    /**
     * isSale is camelCase, so the annotation is needed to read the is_sale key.
     */
    @JsonProperty("is_sale")
    public int isSale;
    public List<Crowd> group;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Expert {
        public String description;  // 描述
        public String authenticate; // 认证
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Act {
        public int id;  // 活动id
        public String cover;  // 封面
        public String type;  // （区分自驾游、线下）
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarModel {
        public int id; //  品牌id
        public String car_name; // 车型全称
        public String name;  //  品牌名称
        public String type;  //  车型
        public int is_master; // 是否是车主
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Desc {
        @JsonProperty("home_town")
        public String hometown; // 家乡
        public String work_area; // 工作地区
        public String position; // 职位
        public String register; // 注册地点
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TagModel {
        /**
         * type is a string even though its values are the codes 0 and 1, so comparisons must use
         * string values.
         */
        public String type;    //（0-批量、1-自定义）
        public List<String> names;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Crowd {
        public int id;  // 群组id
        public String avatar;  // 头像
        public String name;  // 名称
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VipCertificationBean {

        /**
         * These keys are snake_case in the JSON and are mapped to camelCase fields.
         */
        @JsonProperty("position_name")
        public String positionName;
        @JsonProperty("org_name")
        public String orgName;
        @JsonProperty("service_brands")
        public List<String> serviceBrands;

    }

}
