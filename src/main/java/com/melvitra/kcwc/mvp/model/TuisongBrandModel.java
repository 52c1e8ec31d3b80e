/*
 * Binds a brand entry from JSON with Jackson, skipping unknown keys: counts, hall placement, an
 * int flag for new cars and a nested list of them. getReleaseTime hands the raw release_time
 * string to DateUtil.formatTime for display.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.util.DateUtil;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TuisongBrandModel {
    public String id;
    public String name;
    public String release_time;
    public String logo;
    public String star;
    /**
     * 车型数
     */
    public int model_nums;
    /**
     * 车展数
     */
    public int showcar_nums;
    public int hall_id;

    public String hall_name;

    public int is_have_newcar;

    public ArrayList<NewCar> newcar_list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NewCar {
        public int id;
        public String name;
    }

    /**
     * Formats on every call and leaves release_time itself unchanged, so the field keeps the
     * server's raw value.
     */
    public String getReleaseTime(){
       return DateUtil.formatTime(release_time);
    }
}
