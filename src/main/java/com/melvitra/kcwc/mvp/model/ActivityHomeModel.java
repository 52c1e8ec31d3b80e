/*
 * Home screen payload for activities: a count, recommended tags, scene types, three activity lists
 * and a small calendar. Each class it nests or refers to also ignores unknown JSON keys. As a
 * result, extra server fields at any depth are dropped rather than failing the parse.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class ActivityHomeModel {


    public int count ;
    public List<TagBean> recommend_tags ;
    public  List<ActivityEventsTypeModel> scene;
    /**
     * activity类型列表
     */
    public List<ActivityModel> city_activity;//用于热门的列表。
    public List<ActivityModel> list;
    public List<ActivityModel> recommend_activity;


    /**
     * activity昨天、今天、明天的小日历。
     */
    public List<ActivityCalendarBean>  activity_calendar;


    /**
     * Calendar entry. Dates and times stay as strings, and begin_date and begin_month are sent
     * separately rather than worked out from begin_time.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActivityCalendarBean {

        public int id ;
        public String begin_date ;
        public String title ;
        public String end_time ;
        public int is_join ;
        public String cover ;
        public String hold_longitude ;
        public String hold_latitude ;
        public String hold ;
        public String begin_time;
        public String begin_month;
        public String model;
        public int check_status ; //1:审核通过

    }


    /**
     * Recommended tag; its color is a string, not a parsed int.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TagBean {
        public String type;//roadbook 是领途要走的activity
        public int tag_id;
        public String tag_name ;
        public String color ;

    }

}
