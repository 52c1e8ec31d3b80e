/*
 * Jackson target for one car entry together with its salespeople. It also carries the dealer and
 * order shown on a confirmation screen and a count of nearby dealers. The top level and each
 * nested class ignore unknown keys, and any absent object is left null.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyLovecarSalerModel {

    public Car car;

    /**
     * The JSON key saler holds an array, so one response can carry several salespeople. It is
     * bound to salerList.
     */
    @JsonProperty("saler")
    public ArrayList<Saler> salerList;

    public Organization organization; // 确认 订单-车商信息
    public Order order; // 确认 - 订单信息

    /**
     * vicinity_org only carries two counts, org_number and org_car_number. They stay 0 when the
     * keys are absent.
     */
    @JsonProperty("vicinity_org")
    public VicinityOrg vicinityOrg; // 附近车商

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Saler {

        public String content; // 发布内容
        public String realname; // 真实姓名
        public int saler_id; // 销售ID
        public String avatar; // 头像
        public int sex;
        public int age;
        public int star; // 星级
        public int responce_status; // 当前回复状态
        public int is_show_tel; // 是否显示电话
        public String tel; // 手机号码
        public int msg_num;
        public String distance;
        public int online_status;
        @JsonProperty("org_id")
        public int org_id;

        @JsonProperty("org_type_id")
        public int org_type_id;

        public int is_saler;
        public String im_user_name; // IM用户名
        public String nickname; // 昵称

        /**
         * imUserId has no JsonProperty, so it binds the key imUserId literally. im_user_name above
         * binds a different key.
         */
        public String imUserId;

        public int vip_type;
        public String org_name; // 车商名字
        public int is_follow;
        public int org_management_type;

        /**
         * carorder_offer_id is bound to mOfferId. Code reading the offer id must use this field
         * name.
         */
        @JsonProperty("carorder_offer_id")
        public int mOfferId;

        //是否车商
        public boolean getIsCarSaler( ) {
            // Only org_type_id values 1 and 4 count as a car dealer. For example, 4 gives true,
            // while 2 or an absent key (0) gives false.
            return org_type_id == 1 || org_type_id == 4;
        }

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Car {
        public String title; // 送评车型名称

        /**
         * The exterior and interior colors arrive as string arrays. An absent key leaves them
         * null, not empty.
         */
        public String[] color_out; // 送评车型颜色 外
        public String[] color_in; // 送评车型颜色 内
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Organization {
        public String logo; // logo

        public String name; // 车商名字

        public String address; //  地址
        public int id; // 车商ID
        public String latitude;
        public String longitude;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Order {
        public int order_status; // 状态
        public int order_id;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VicinityOrg {
        public int org_number;

        public int org_car_number;

    }

}
