/*
 * Jackson model for editing a self-drive trip, returned by EditSelfDriveService.getEdit. It holds
 * the title, timing, limits and visibility flags. A start and a destination location are each
 * split into province, city, district, area and coordinates. It also holds visible friends, cars,
 * tags, recruit skills and an attached road book. It implements Serializable so the whole object
 * can travel by Java serialization, which also requires every list element type and Roadbook to be
 * serializable.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 名称: 自驾游编辑实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class EditSelfDriveModel implements Serializable{

    @JsonProperty("id")
    public int id;
    @JsonProperty("org_id")
    public int orgId;
    @JsonProperty("model_id")
    public int modelId;
    @JsonProperty("title")
    public String title;
    @JsonProperty("scene_type")
    public String sceneType;
    @JsonProperty("cover")
    public String cover;
    @JsonProperty("start_province")
    public String startProvince;
    @JsonProperty("start_city")
    public String startCity;
    @JsonProperty("start_district")
    public String startDistrict;
    @JsonProperty("start_area")
    public String startArea;
    @JsonProperty("sponsor")
    public String sponsor;
    @JsonProperty("latitude")
    public String latitude;
    @JsonProperty("longitude")
    public String longitude;
    @JsonProperty("intro")
    public String intro;
    @JsonProperty("local_address")
    public String localAddress;
    @JsonProperty("limit_max")
    public int limitMax;
    @JsonProperty("need_review")
    public int needReview;
    @JsonProperty("visible")
    public int visible;
    @JsonProperty("begin_time")
    public String beginTime;
    @JsonProperty("end_time")
    public String endTime;
    @JsonProperty("deadline_time")
    public String deadlineTime;
    @JsonProperty("status")
    public int status;
    @JsonProperty("create_by")
    public int createBy;
    @JsonProperty("start")
    public String start;
    @JsonProperty("destination")
    public String destination;
    @JsonProperty("budget")
    public String budget;
    @JsonProperty("apply_num")
    public int applyNum;
    /**
     * The dest_* keys fill the end* fields, so destination province, city, district and area are
     * read from endProvince through endArea.
     */
    @JsonProperty("dest_province")
    public String endProvince;
    @JsonProperty("dest_city")
    public String endCity;
    @JsonProperty("dest_district")
    public String endDistrict;
    @JsonProperty("dest_area")
    public String endArea;
    /**
     * line_id and line_img carry no annotation and bind to keys of the same name; a missing key
     * leaves 0 or null.
     */
    public int line_id;
    public String line_img;

    @JsonProperty("dest_longitude")
    public String destLongitude;

    @JsonProperty("start_longitude")
    public String startLongitude;
    /**
     * The blank line does not detach the annotation: it still binds dest_latitude to destLatitude.
     */
    @JsonProperty("dest_latitude")

    public String destLatitude;
    @JsonProperty("start_latitude")
    public String startLatitude;
    @JsonProperty("visible_friends")
    public List<User> visibleFriends;
    @JsonProperty("car_list")
    public ArrayList<CarBeanPlus> carList;
    /**
     * tags and roadbook bind by their field names.
     */
    public ArrayList<CommonModel> tags;
    public Roadbook roadbook;


    @JsonProperty("recruit")
    public ArrayList<SkillModel> recruit;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Roadbook implements Serializable{

        public int id;
        public String cover;

    }
}
