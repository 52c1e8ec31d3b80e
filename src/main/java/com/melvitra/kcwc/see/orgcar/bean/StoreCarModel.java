/*
 * Jackson target for one organisation-car entry in the list response, with unknown JSON fields
 * skipped. Most fields keep the snake_case JSON key as their name, so they map without
 * annotations. A few are renamed through @JsonProperty, and the nested Saler holds the salesperson
 * details that come with the car.
 */
package com.melvitra.kcwc.see.orgcar.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreCarModel {
    @JsonProperty("address")
    public String address;
    public String appearance_color_name;
    public String appearance_color_value;
    public List<String> appearance_img;
    public int car_id;
    public String car_name;
    /**
     * The key diff_conf is read into diffConf; the explicit name is needed because the field name
     * no longer matches the key.
     */
    @JsonProperty("diff_conf")
    public String diffConf;
    public String distance;
    public String factory_name;
    public int id;
    public int image_count;
    public int in_color_id;
    public String interior_color_name;
    public String interior_color_value;
    public List<String> interior_img;
    public int is_collect;
    public int is_vip;
    public String logo;
    /**
     * The key o_logo is read into oLogo, while o_address, o_id and o_name keep their keys as
     * names.
     */
    @JsonProperty("o_logo")
    public String oLogo;
    public String o_address;
    public int o_id;
    public String o_name;
    public String oc_car_name;
    public int order_id;
    public int out_color_id;
    public Saler sale_info;
    public int series_id;
    public String series_name;
    public String title;
    public int type_exist;
    public int type_show;
    public String vehicle_type;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Saler implements Serializable {
        public int age;
        public String avatar;
        public int id;
        public String nickname;
        public int online;
        public String org_name;
        public int sex;
        public float star;
    }
}
