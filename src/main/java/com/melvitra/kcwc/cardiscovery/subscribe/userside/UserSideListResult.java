/*
 * Jackson data classes for the booking-list response: a total count plus a list of orders, each
 * with nested saler and store objects. Each class ignores unknown JSON keys, and @JsonProperty
 * maps the server's snake_case names onto the Java fields. Keys missing from the JSON keep Java
 * defaults, 0 for ints and null for objects, and the row view relies on this. It replaces a null
 * salerInfo or orgInfo and hides the icon for an orderId of 0. Two fields on each order are never
 * read from JSON; the list screen fills them in after parsing.
 */
package com.melvitra.kcwc.cardiscovery.subscribe.userside;

import android.support.v4.app.Fragment;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserSideListResult {
    /**
     * The total across all pages, not the size of this page's orders; it is shown in the list's
     * count label.
     */
    @JsonProperty("count")
    public int totalCount;

    /**
     * The list screen loops over this without a null check, so the response has to include
     * "lists".
     */
    @JsonProperty("lists")
    public List<UserSideOrder> orders;

    /**
     * Debug placeholder rows are also built with the no-arg constructor, which leaves every field
     * at its default.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserSideOrder {
        /**
         * Is 0 when absent, and the row treats ids of 0 or less as placeholders. The detail screen
         * and the QR dialog receive it as a string.
         */
        @JsonProperty("order_id")
        public int orderId;
        @JsonProperty("order_sn")
        public String orderSn;
        /**
         * The server's status text. It is shown for status values other than 0 to 2, and compared
         * with "待确认" before details open.
         */
        @JsonProperty("order_status")
        public String orderStatus;
        @JsonProperty("org_id")
        public int orgId;
        /**
         * The order-level saler id, used for chat and the user page. It is separate from
         * salerInfo.userId, which feeds the avatar.
         */
        @JsonProperty("saler_id")
        public int salerId;
        /**
         * Drives the row: 0 is pending, 1 shows the icon, and 2 strikes out the code and allows
         * evaluation.
         */
        @JsonProperty("status")
        public int status;
        @JsonProperty("create_time")
        public String createTime;
        @JsonProperty("check_time")
        public String checkTime;
        @JsonProperty("cancel_time")
        public String cancelTime;
        @JsonProperty("management_type")
        public String managementType;
        @JsonProperty("car_series_id")
        public int carSeriesId;
        @JsonProperty("car_id")
        public int carId;
        /**
         * The booked visit time, shown in the row as "预约…到店".
         */
        @JsonProperty("bek_time")
        public String bekTime;
        @JsonProperty("bek_man")
        public String bekMan;
        @JsonProperty("remarks")
        public String remarks;
        @JsonProperty("link_man")
        public String linkMan;
        @JsonProperty("link_phone")
        public String linkPhone;
        /**
         * May be null in the JSON; the row then swaps in an empty OrgInfo, and salerInfo is
         * treated the same way.
         */
        @JsonProperty("org_info")
        public OrgInfo orgInfo;

        @JsonProperty("saler_info")
        public SalerInfo salerInfo;

        @JsonIgnore
        public transient Fragment fragment;
        @JsonIgnore
        public transient UserSideItemViewHolder.ItemActionListener itemListener;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SalerInfo {
            /**
             * The saler's account id, passed to the head view in the row.
             */
            @JsonProperty("id")
            public int userId;
            @JsonProperty("is_bind_wechat")
            public int bindWechat;
            @JsonProperty("username")
            public String username;
            @JsonProperty("avatar")
            public String avatar;
            @JsonProperty("nickname")
            public String nickname;
            @JsonProperty("real_name")
            public String realName;
            @JsonProperty("tel")
            public String tel;
            @JsonProperty("create_time")
            public String createTime;
            @JsonProperty("last_login_time")
            public String lastLoginTime;
            @JsonProperty("is_model")
            public int isModel;
            @JsonProperty("is_doyen")
            public int isDoyen;
            @JsonProperty("is_master")
            public int isMaster;
            @JsonProperty("is_vip")
            public int isVip;
            @JsonProperty("sex")
            public int sex;
            @JsonProperty("area")
            public String area;
        } // end class

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OrgInfo {
            /**
             * start_time, end_time and banner are typed Object, so Jackson accepts any JSON value
             * shape for them, whether object, array, string or number, without a type error.
             */
            @JsonProperty("start_time")
            public Object startTime;
            @JsonProperty("end_time")
            public Object endTime;
            @JsonProperty("data_img_ids")
            public String dataImgIds;
            @JsonProperty("contract_num")
            public String contractNum;
            @JsonProperty("status")
            public int status;
            @JsonProperty("create_by")
            public int createBy;
            @JsonProperty("create_time")
            public String createTime;
            @JsonProperty("update_by")
            public int updateBy;
            @JsonProperty("update_time")
            public String updateTime;
            @JsonProperty("is_delete")
            public int isDeleted;
            @JsonProperty("points")
            public String points;
            @JsonProperty("exp")
            public String exp;
            @JsonProperty("service_area_id")
            public int serviceAreaId;
            @JsonProperty("non_car_pid")
            public int nonCarPid;
            @JsonProperty("level")
            public int level;
            @JsonProperty("freeze_points")
            public int freezePoints;
            @JsonProperty("is_order")
            public int isOrder;
            @JsonProperty("geohash")
            public String geohash;
            @JsonProperty("management_type_child_ids")
            public String managementTypeChildIds;
            @JsonProperty("main_business")
            public String mainBusiness;
            @JsonProperty("id")
            public int orgId;
            /**
             * The store name, shown in the row and passed to the QR dialog.
             */
            @JsonProperty("name")
            public String name;
            @JsonProperty("longitude")
            public String longitude;
            @JsonProperty("latitude")
            public String latitude;
            @JsonProperty("logo")
            public String logo;
            @JsonProperty("full_name")
            public String fullName;
            @JsonProperty("banner")
            public Object banner;
            @JsonProperty("name_en")
            public String nameEn;
            @JsonProperty("pinyin")
            public String pinyin;
            @JsonProperty("letter")
            public String letter;
            @JsonProperty("tel")
            public String tel;
            @JsonProperty("service_score")
            public int serviceScore;
            @JsonProperty("env_score")
            public int envScore;
            /**
             * A number held in a string. The row parses it to a float and shows the grade only
             * when it is positive.
             */
            @JsonProperty("star")
            public String star;
            @JsonProperty("s_address")
            public String shortAddress;
            @JsonProperty("address")
            public String address;
            @JsonProperty("text")
            public String text;
            @JsonProperty("org_type_id")
            public int orgTypeId;
            @JsonProperty("merchant_type")
            public int merchantType;
            @JsonProperty("management_type_ids")
            public String managementTypeIds;
            /**
             * Region ids are ints and are 0 when the key is absent.
             */
            @JsonProperty("province_id")
            public int provinceId;
            @JsonProperty("area_id")
            public int areaId;
            /**
             * The is_* flags are ints rather than booleans and default to 0 when missing.
             */
            @JsonProperty("is_voucher")
            public int isVoucher;
            @JsonProperty("is_xc")
            public int isXc;
            @JsonProperty("is_exhibition")
            public int isExhibition;
            @JsonProperty("brand_ids")
            public String brandIds;
        } // end class

    } // end class

} // end class
