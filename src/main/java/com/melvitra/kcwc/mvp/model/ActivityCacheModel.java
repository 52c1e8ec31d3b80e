/*
 * Flat form of an activity: start, destination and hold places, timing, budget, visibility, tags,
 * friends and recruit skills. Jackson fills it by field name and skips unknown keys. @Keep stops
 * code shrinking from removing or renaming these fields, so the names still match the JSON keys.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityCacheModel {

    public String start;
    public String dest_city;
    public String dest_area;
    public String dest_district;
    public int line_id;
    public String limit_max;
    public String line_img;
    public String deadline_time;
    public String budget;
    public String hold;
    /**
     * Hold coordinates are kept as strings, like the start ones, so callers must parse them before
     * doing any math.
     */
    public String hold_longitude;
    public String hold_latitude;
    public int visible;
    public String title;
    public int scene_id;
    public String intro;
    public String latitude;
    public String longitude;
    public String local_address;
    public String cover;
    public List<CarBean> master_car;
    /**
     * Read from the JSON key car_id as one string, unlike the int id fields; master_car holds the
     * car objects.
     */
    @JsonProperty("car_id")
    public String cars;
    public int is_master;
    public List<CommonModel> tags;
    public List<User> visible_friends;

    public int id;
    public String start_area;

    public int model_id;
    public int create_by;

    public String begin_time;
    public String end_time;
    public int need_review;
    public String sponsor;
    public String start_city;
    public String start_district;
    public String start_latitude;
    public String start_longitude;
    public int status;

    public String start_province;
    public String dest_province;
    public int org_id;
    public int apply_num;
    public List<SkillModel> recruit;
}
