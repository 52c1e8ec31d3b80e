/*
 * Holds one decoded JSON response: top-level flags and contact data, a customer block, a
 * pagination block and a list of entries, each with its own action and user. The fields carry no
 * JsonProperty, so each binds by its own name, and renaming a field changes the key it reads.
 * ignoreUnknown lets extra keys in the payload pass without failing the decode, and Keep stops
 * shrinking from renaming or removing these fields, which the name-based binding relies on.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 功能 ：电销首页
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class KeyDetailModel {


    public boolean is_admin;
    public int status;
    /**
     * The top-level org_id is a String, while each entry's org_id is an int, so the JSON value
     * must fit each type where it appears.
     */
    public  String org_id;
    public String    latent_type; //意向车型
    public String state_text;
    public String demand_area; //意向用车地区
    public String demand_city;//意向用车地区
    /**
     * The code switches on these values elsewhere, so any new mode means adding a new number here.
     */
    public int button_mode; //!!!!!!! 按钮模式 0:无按钮; 1:联系客户; 2:备注,已有买方,已打电话,已打完电话, 备注签单,备注未成交
    public int friend_id; //联系人id
    public String percent;// 完成度
    public UserinfoBean userinfo;
    /**
     * Jackson leaves this field null when the key is absent, as it does for userinfo and list.
     */
    public  PaginationBean pagination;
    /**
     * Entries for the current page; with no list key this stays null rather than empty.
     */
    public List<ListBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class UserinfoBean {

        public int id;
        public String nickname;
        public String avatar;
        public String real_name;
        public int sex;
        public String tel;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class PaginationBean {
        public int count;
        public int page;
    }

    /**
     * One entry of the list, with many int flags that each arrive as a number; a string value in
     * their place would fail the decode.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class ListBean {
        public int id;
        public String sn;
        public int from_type;
        public int from_id;
        public String from_desc;
        public int state;
        public String create_time;
        public String purpose;
        public int user_id;
        public int is_old;
        public int org_id;
        public String demand_area;
        public String demand_city;
        public int wanna_buy_id;
        public String license_city;
        public String price;
        public String out_color_name;
        public String in_color_name;
        public String car_name;
        public int is_finance;
        public int rob_user_id;
        public int is_effective;
        public int is_sure;
        public int is_rob;
        public String state_text;
        public int is_first;
        public ActionBean action;
        public UserBean user;

        /**
         * Holds the action and object strings exactly as sent for this entry.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        public static class ActionBean{
            public String action;
            public String object;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        public static class UserBean {

            public int id;
            public String avatar;
            public String nickname;
            public int sex;
        }
    }
}
