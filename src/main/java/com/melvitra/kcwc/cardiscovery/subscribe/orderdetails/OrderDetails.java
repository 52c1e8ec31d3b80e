/*
 * Holds one booking order as the order-detail reply carries it, mapped by Jackson, with nested
 * types for the store, the customer, the staff and the chosen colours. Every class sets
 * ignoreUnknown, so extra JSON keys are dropped instead of failing the parse. Keys that are absent
 * or null leave int fields at 0 and object fields at null. The detail fragment reads these public
 * fields directly to build its rows. orderStatus values 3, 2 and -1 make the fragment hide its
 * order title.
 */
package com.melvitra.kcwc.cardiscovery.subscribe.orderdetails;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderDetails {

    /**
     * Selects the booking rows the detail fragment shows. A value of 1 adds service type, car and
     * colour rows, and 2 adds type, car, purchase month and mileage rows. Any other value adds
     * none, including 0 when the key is missing.
     */
    @JsonProperty("is_cars")
    public int isCars;

    // 预约时间

    @JsonProperty("bek_time")
    public String bookTime;

    // 备注

    @JsonProperty("remarks")
    public String remarks;

    // 联系人

    @JsonProperty("link_man")
    public String linkMan;

    // 电话号码

    @JsonProperty("link_phone")
    public String linkPhone;

    // 门店信息

    @JsonProperty("org_info")
    public OrgInfo orgInfo;

    // 用户信息

    @JsonProperty("customer_info")
    public CustomerInfo customerInfo;

    // 服务人信息

    @JsonProperty("saler_info")
    public SalerInfo salerInfo;

    // 中间人

    @JsonProperty("chat_saler_info")
    public SalerInfo chatSalerInfo;

    // 订单编号

    @JsonProperty("order_id")
    public int orderId;

    // 流水号

    @JsonProperty("order_sn")
    public String orderSn;

    // 创建时间

    @JsonProperty("create_time")
    public String createTime;

    // 完成时间

    @JsonProperty("check_time")
    public String checkTime;

    // 车系id

    @JsonProperty("car_series_id")
    public int carSeriesId;

    // 车型id

    @JsonProperty("car_id")
    public int carId;

    // 车系封面图

    @JsonProperty("car_series_cover")
    public String carSeriesCover;

    // 车型名称

    @JsonProperty("car_name")
    public String carName;

    // 服务类型

    @JsonProperty("management_type")
    public String managementType;

    // 购车年月

    @JsonProperty("buy_car_time")
    public String buyCarTime;
    // 行驶里程

    @JsonProperty("mileage")
    public String mileage;

    // 订单状态

    @JsonProperty("order_status")
    public int orderStatus;

    /**
     * The colour ids are kept as plain ints next to the colorOut and colorIn objects; the detail
     * fragment builds its colour text from the objects' names.
     */
    @JsonProperty("out_color_id")
    public int outColorId;

    @JsonProperty("in_color_id")
    public int inColorId;

    /*
     * 外观颜色
     */
    @JsonProperty("color_out")
    public OutColor colorOut;
    /*
     * 内饰颜色
     */
    @JsonProperty("color_in")
    public InColor colorIn;

    /**
     * Raw status text that the fragment passes to ViewUtil.setTextShow for its submit view. It is
     * separate from the numeric orderStatus, which decides whether orderTitle is hidden.
     */
    @JsonProperty("status")
    public String status;

    /**
     * Maps the real_name and org keys into realName and orgName.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrgOwner {
        // 真名

        @JsonProperty("real_name")
        public String realName;

        // 组织

        @JsonProperty("org")
        public String orgName;


    }

    /**
     * Interior colour. The fragment reads only colorName and treats a null object or a blank name
     * as no interior colour.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InColor{
        @JsonProperty("name")
        public String colorName;
        /**
         * The color key binds as a list of strings and stays null when the key is absent.
         */
        @JsonProperty("color")
        public List<String> colorList;

    }
    /**
     * Has the same shape as InColor but is a separate type, for the exterior colour; its name
     * forms the 外观/ part of the colour text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OutColor{

        @JsonProperty("name")
        public String colorName;
        @JsonProperty("color")
        public List<String> colorList;

    }

    /**
     * Store the order is booked at. The fragment reads orgName and address for rows without a null
     * check, and it passes latitude, longitude, orgName and address to the map preview.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static public class OrgInfo {

        @JsonProperty("id")
        public int orgId;

        // 门店名称

        @JsonProperty("name")
        public String orgName;

        // 经度

        @JsonProperty("longitude")
        public String longitude;

        // 纬度

        @JsonProperty("latitude")
        public String latitude;

        @JsonProperty("logo")
        public String logo;

        // 门店全称

        @JsonProperty("full_name")
        public String fullName;

        /**
         * Typed as Object, so Jackson fills it with whatever JSON shape arrives: a Map for an
         * object, a List for an array, a String, a number or null.
         */
        @JsonProperty("banner")
        public Object banner;

        @JsonProperty("name_en")
        public String nameEn;

        @JsonProperty("pinyin")
        public String pinyin;

        @JsonProperty("letter")
        public String letter;

        // 电话

        @JsonProperty("tel")
        public String orgTel;

        // 服务分

        @JsonProperty("service_score")
        public int serviceScore;

        // 环境评分

        @JsonProperty("env_score")
        public int envScore;

        // 星级

        @JsonProperty("star")
        public int star;

        // 简短地址

        @JsonProperty("s_address")
        public String shortAddress;

        // 地址

        @JsonProperty("address")
        public String address;

        @JsonProperty("text")
        public String text;

        // 门店类型

        @JsonProperty("org_type_id")
        public int orgTypeId;

        // 商家类型

        @JsonProperty("merchant_type")
        public int merchantType;

        // 门店类型IDS

        @JsonProperty("management_type_ids")
        public String managementTypeIds;

        @JsonProperty("province_id")
        public int provinceId;

        @JsonProperty("area_id")
        public int areaId;

        @JsonProperty("is_voucher")
        public int isVoucher;

        /**
         * Typed as Object for the same reason as banner, while end_time is a String.
         */
        @JsonProperty("start_time")
        public Object startTime;

        @JsonProperty("end_time")
        public String endTime;

        // 图片ids

        @JsonProperty("data_img_ids")
        public String dataImgIds;

        @JsonProperty("contract_num")
        public String contractNum;

        /**
         * This is the store's own status key, held apart from the order's status and orderStatus.
         */
        @JsonProperty("status")
        public int orgStatus;

        @JsonProperty("create_by")
        public int createBy;

        @JsonProperty("create_time")
        public String createTime;

        @JsonProperty("update_by")
        public int updateBy;

        @JsonProperty("update_time")
        public String updateTime;

        // 是否删除

        @JsonProperty("is_delete")
        public int isDelete;

        // 积分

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

        @JsonProperty("is_xc")
        public int isXc;

        @JsonProperty("is_exhibition")
        public int isExhibition;

        @JsonProperty("geohash")
        public String geohash;

        // 商家品牌

        @JsonProperty("brand_ids")
        public String brandIds;

        // 经营类型子ids

        @JsonProperty("management_type_child_ids")
        public String managementTypeChildIds;

        // 经营项目

        @JsonProperty("main_business")
        public String mainBusiness;

    }

    /**
     * Staff record, used both for saler_info and for chat_saler_info. The fragment compares userId
     * with the signed-in user's id to toggle orderPrice, and shows nickname as a row; of the two,
     * only chat_saler_info is null-checked there.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static public class SalerInfo {

        /**
         * JSON id is renamed to userId; for salerInfo this is the value matched against
         * UserUtil.getUserId.
         */
        @JsonProperty("id")
        public int userId;

        // 用户名

        @JsonProperty("username")
        public String username;

        // 头像

        @JsonProperty("avatar")
        public String avatar;

        // 昵称

        @JsonProperty("nickname")
        public String nickname;

        /**
         * is_bind_wechat arrives as an int flag, not a boolean.
         */
        @JsonProperty("is_bind_wechat")
        public int bindWechat;

        // 真名

        @JsonProperty("real_name")
        public String realName;

        // 性别

        @JsonProperty("sex")
        public int sex;

        @JsonProperty("tel")
        public String tel;

        @JsonProperty("area")
        public String area;

        @JsonProperty("create_time")
        public String createTime;

        @JsonProperty("last_login_time")
        public String lastLoginTime;

        // 是否车模

        @JsonProperty("is_model")
        public int isModel;

        @JsonProperty("is_doyen")
        public int isDoyen;

        @JsonProperty("is_master")
        public int isMaster;

        // 是否会员

        @JsonProperty("is_vip")
        public int isVip;

    }

    /**
     * Customer who placed the order. The fragment shows its nickname as a row without a null
     * check, so the reply must include customer_info.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static public class CustomerInfo {

        /**
         * Maps id to userId as SalerInfo does; the two classes map the same keys but remain
         * separate types.
         */
        @JsonProperty("id")
        public int userId;

        // 是否绑定微信

        @JsonProperty("is_bind_wechat")
        public int bindWechat;

        // 用户名

        @JsonProperty("username")
        public String username;

        // 头像

        @JsonProperty("avatar")
        public String avatar;

        // 昵称

        @JsonProperty("nickname")
        public String nickname;

        // 真名

        @JsonProperty("real_name")
        public String realName;

        // 性别

        @JsonProperty("sex")
        public int sex;

        /**
         * This is the customer's own tel; the fragment's dial action uses the order's linkPhone
         * instead.
         */
        @JsonProperty("tel")
        public String tel;

        @JsonProperty("area")
        public String area;

        @JsonProperty("create_time")
        public String createTime;

        @JsonProperty("last_login_time")
        public String lastLoginTime;

        // 是否车模

        @JsonProperty("is_model")
        public int isModel;

        @JsonProperty("is_doyen")
        public int isDoyen;

        @JsonProperty("is_master")
        public int isMaster;

        // 是否会员

        @JsonProperty("is_vip")
        public int isVip;

    }
}
