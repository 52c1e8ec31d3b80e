/*
 * Activity card for lists, with timing, place, scene, counters and button labels. isExhibition is
 * true only when scene_id is 1.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityModel {

    public int id;
    public String title;
    public String distance;
    public String scene;
    public String cover;
    public String begin_time;
    public String begin_date;
    public String hold;
    public String budget;
    public String end_time;
    public String forward_intro;
    public int is_apply;
    public int scene_id;
    /**
     * button is a string array here, unlike the single button string in
     * ActivityInfoL4ActivityLlist.
     */
    public String[] button;
    public String hold_latitude;
    public String hold_longitude;
    public String week;
    public int is_digg;
    public int catid;
    public String model;
    public int twitter_id;
    /**
     * Untyped, so Jackson stores whatever shape arrives: maps for objects, lists for arrays.
     */
    public Object share_data;
    public int source_id;
    public int visible;
    //点赞 汇豆数量
    public int digg_count;
    //报名数量
    public int apply_num;
    public int interest_num;
    public UserInfoModel user_info;
    public boolean isExhibition(){
        return scene_id == 1;
    }
}
