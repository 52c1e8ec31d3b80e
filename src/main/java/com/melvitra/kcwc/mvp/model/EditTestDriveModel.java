/*
 * Jackson model for editing a test-drive activity, returned by
 * EditSelfDriveService.getTestDriveEdit. It shares most fields with EditSelfDriveModel but adds
 * rend_* latitude, longitude and address keys and has no road book, line or recruit fields. It
 * implements Serializable, so its User, CarBeanPlus and CommonModel elements must be serializable
 * too. It has no @JsonIgnoreProperties, so unknown keys follow the mapper's settings: with
 * Jackson's default FAIL_ON_UNKNOWN_PROPERTIES, any extra key in the response fails the read.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditTestDriveModel implements Serializable{

    @JsonProperty("id")
    public int id;
    @JsonProperty("model_id")
    public int modelId;
    @JsonProperty("title")
    public String title;
    @JsonProperty("scene_type")
    public String sceneType;
    @JsonProperty("cover")
    public String cover;
    /**
     * The start_* keys are read into the end* fields here, while dest_* keys go to the dest*
     * fields below.
     */
    @JsonProperty("start_province")
    public String endProvince;
    @JsonProperty("start_city")
    public String endCity;
    @JsonProperty("start_district")
    public String endDistrict;
    @JsonProperty("start_area")
    public String endArea;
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
    @JsonProperty("apply_num")
    public int applyNum;
    @JsonProperty("rend_latitude")
    public String rendLatitude;
    @JsonProperty("rend_longitude")
    public String rendLongitude;
    @JsonProperty("rend_adds")
    public String rendAdds;
    @JsonProperty("dest_province")
    public String destProvince;
    @JsonProperty("dest_city")
    public String destCity;
    @JsonProperty("dest_district")
    public String destDistrict;
    @JsonProperty("dest_area")
    public String destArea;

    @JsonProperty("visible_friends")
    public List<User> visibleFriends;
    @JsonProperty("car_list")
    public ArrayList<CarBeanPlus> carList;
    /**
     * Bound by its field name tags.
     */
    public ArrayList<CommonModel> tags;
}
