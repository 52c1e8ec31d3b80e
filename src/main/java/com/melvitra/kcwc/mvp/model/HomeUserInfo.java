/*
 * Serializable user profile bound from JSON, with counters, int flags, car ownership and distance.
 * Its location nests in PositionBean.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeUserInfo implements Serializable {

    public int id;
    public String nickname;
    public String avatar;
    public int age; // 年龄
    public String birth; // 生日
    public int level; // 等级
    public int sex; // 性别
    /**
     * Null when the JSON has no position object.
     */
    public PositionBean position; // 用户的位置
    public String bj_image; // 背景

    public int fans_num; // 粉丝
    public int follow_num; // 关注
    public String star; // 星级
    public int is_doyen; // 是否是车圈大咖 1 为大咖 0 默认未加入

    public String signs; // 签名
    public int    exp;
    public int activate_time;

    /**
     * These flags are ints that stay 0 when their keys are absent.
     */
    public int is_comment;
    public  int vip_type;
    public int is_master;
    public int is_official;
    public String owner_car_series_name;//所属车系
    public String owner_car_brand;//所属品牌
    public String owner_car_brand_logo; // 品牌logo
    public String distance; // 距离

    public int is_model;//是否为车模，非0则为车模

    public String org_name;
    public int    org_id;
    public int    online;

    public int    status;

    public String sign_text;

    /**
     * Coordinates are kept as strings exactly as received.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PositionBean implements Serializable {
        public String lng;
        public String lat;
    }
}
