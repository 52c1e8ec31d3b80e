/*
 * Maps a paged inquiry list with a total count, vehicle type, default city and an admin flag. Each
 * entry, along with its nested user, grabbing-user and action objects, implements Serializable, so
 * a whole entry can be passed as a Serializable extra; the outer class does not implement it.
 * Unknown keys are ignored at every level.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 邀请有车询价列表
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AskPriceModel {
    public int count;
    public String vehicle_type;
    public String default_city;
    public boolean is_admin;

    public List<ListBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean implements Serializable {

        public int id;
        public int org_id;
        public String sn;
        public int from_id;
        public int from_type;
        public String from_desc;
        public String state;
        public String state_text;
        public String purpose;
        public int wanna_buy_id;
        public String link_man;
        public String link_phone;
        public int allot_saler_id;
        public String allot_saler_name;
        public String allot_time;
        public String rob_time;
        /**
         * is_rob, is_sure, is_public, is_private and is_effective are int flags that are 0 when
         * the response omits them.
         */
        public int is_rob;
        public int is_sure;
        public int is_public;
        public int is_private;
        public int is_effective;
        public String create_time;
        public String car_name;
        public String license_city;
        public String registerarea;
        public String in_color_name;
        public String out_color_name;
        /**
         * isSelected is local selection state that starts false; as a plain field it is carried
         * along when an entry is Java-serialized.
         */
        public boolean isSelected = false;

        /**
         * user and rob_user_id share the same shape but use separate classes, and each is null
         * when its key is absent.
         */
        public UserBean user;
        public RobUserIdBean rob_user_id;
        public ActionBean action;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class UserBean implements Serializable {
            public int id;
            public String nickname;
            public String tel;
            public String real_name;
            public String avatar;
            public int sex;

        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RobUserIdBean implements Serializable {
            public int id;
            public String nickname;
            public String tel;
            public String real_name;
            public String avatar;
            public int sex;

        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ActionBean implements Serializable {
            public String object;
            public String action;

        }
    }
}
