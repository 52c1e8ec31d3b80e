/*
 * Serializable holder for self-drive start, destination, activity location, schedule, recruit,
 * scene and tag values. Annotated fields map camelCase names to snake_case JSON keys when Jackson
 * reads or writes them. The class has no @JsonIgnoreProperties, so how unknown keys are handled
 * depends on the ObjectMapper's configuration.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class CacheSelfDriveModel implements Serializable {
    @JsonProperty("org_id")
    public int orgId;
    @JsonProperty("dest_province")
    public String endProvince; //结束地点
    @JsonProperty("dest_city")
    public String endCity; //结束城市
    @JsonProperty("dest_district")
    public String endDistrict; //结束区县
    @JsonProperty("dest_area")
    public String endArea; //结束地图地点

    /**
     * Coordinates are kept as strings, so a caller needing numbers has to parse them.
     */
    @JsonProperty("dest_latitude")
    public String destLatitude; //目的地纬度
    @JsonProperty("dest_longitude")
    public String destLongitude; //目的地经度

    @JsonProperty("start_longitude")
    public String startLongitude;  //开始跟列表经度
    @JsonProperty("start_latitude")
    public String startLatitude; //开始跟列表纬度


    @JsonProperty("start_province")
    public String startProvince; //开始地区 省份
    @JsonProperty("start_city")
    public String startCity; //开始地区 城市
    @JsonProperty("start_district")
    public String startDistrict; //开始地区 区县
    @JsonProperty("start_area")
    public String startArea; //开始地区 详细地址比如哪个学校

    public String activityProvince; //活动地点
    public String activityCity; //活动城市
    public String activityDistrict; //活动区县
    public String activityArea; //活动区县
    public String activityLat; //活动纬度
    public String activityLng; //活动经度
    public String activityInfo; //活动详细地址比如哪个学校


    /**
     * Here recruit holds SkillModel items, while CacheTestDriveModel's recruit holds CarBeanPlus,
     * so the same key is parsed differently in the two classes.
     */
    @JsonProperty("recruit")
    public ArrayList<SkillModel> recruit;


    @JsonProperty("need_review")
    public int needReview;
    @JsonProperty("limit_max")
    public String limitMax;

    @JsonProperty("begin_time")
    public String beginTime;
    @JsonProperty("end_time")
    public String endTime;
    @JsonProperty("deadline_time")
    public String deadlineTime; //截止时间
    @JsonProperty("roadbook_screenshot")
    public String roadBookScreenshot;

    /**
     * These fields need no annotation because their names already match the JSON keys.
     */
    public int scene_id;
    public String scene_name;
    public String start;
    public String destination;
    public String sponsor;

    public String budget;

    /**
     * driveTags has no annotation, so its JSON key is driveTags itself.
     */
    public ArrayList<CarBeanPlus> driveTags;

    @JsonProperty("roadbook_id")
    public String roadbookId;

}
