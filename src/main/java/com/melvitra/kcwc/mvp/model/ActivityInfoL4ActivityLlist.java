/*
 * One row in a sponsor or recommended activity list, with timing, place, scene and button text.
 * isSignIn breaks the snake_case pattern: it binds only from a JSON key of that exact name and
 * stays false when the key is absent.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityInfoL4ActivityLlist {
    public int id ;
    public String title ;
    public String week ;
    public String cover ;
    public String begin_time ;
    public String end_time ;
    public String hold_longitude ;
    public String hold_latitude ;
    public String hold ;
    public int scene_id;
    public String scene ;
    public String model ;
    public int catid ;
    public int source_id ;
    public int is_apply ;
    public int create_by ;

    /**
     * 是否已签到
     */
    public boolean isSignIn;

    public int is_digg ;
    public String button ;//1	城市相关活动	表示用户报名/前往此活动，如果是俱乐部活动按钮为 分享
}
