/*
 * Jackson model for the store manager home screen. It holds the store's identity, its contact
 * details, its location, its counters and its scores, and it has a nested Customer type with a
 * customer record's fields. Unlike several sibling models it carries no JsonIgnoreProperties
 * annotation, so unknown keys are handled by whatever the mapper is configured to do. Fields
 * without JsonProperty bind by their own names.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class StoreManagerHomeModel {

    /**
     * exp : 1904
     * points : 440
     * customer : 118
     * org_id : 35
     * is_collect : 0
     * city_id : 2
     * province_id : 1
     * latitude : 36.386339
     * longitude : 118.208153
     * reply_count: 1
     *
     */

    public String address;
    public String banner;
    @JsonProperty("banner_count")
    public int bannerCount;
    @JsonProperty("city_id")
    public int cityId;
    /**
     * customer is a plain int count, as in the sample's customer : 118. It is separate from the
     * nested Customer type.
     */
    public int customer;
    public int exp;
    @JsonProperty("is_collect")
    public int isCollect;
    /**
     * Latitude and longitude are Strings, for example 36.386339, so they must be parsed before any
     * distance math.
     */
    public String latitude;
    public String longitude;
    @JsonProperty("manager_name")
    public String managerName;
    @JsonProperty("manager_tel")
    public String managerTel;
    @JsonProperty("org_id")
    public int orgId;
    @JsonProperty("org_name")
    public String orgName;
    @JsonProperty("org_logo")
    public String orgLogo;
    @JsonProperty("province_id")
    public int provinceId;
    public int points;
    public String tel;
    @JsonProperty("reply_count")
    public int  replyCount;
    /**
     * The three scores are ints, so any fractional score in the JSON would not fit these fields.
     */
    @JsonProperty("service_score")
    public int serviceScore;
    @JsonProperty("env_score")
    public int envScore;
    @JsonProperty("org_score")
    public int orgScore;
    /**
     * newBanner and newOrgLogo have no annotation and bind only to keys spelled exactly like the
     * fields.
     */
    public String newBanner;
    public String newOrgLogo;
    /**
     * A static nested type holding one customer record, with fields matching the sample keys
     * below. Some keys are mapped through JsonProperty and the rest by their field names.
     */
    public static class Customer  {


        /**
         * id : 2125622
         * org_id : 10
         * user_id : 0
         * wechat :
         * qq :
         * birthday :
         * position : 老板
         * department :
         * remark :
         * source_type : 1
         * saler_id : 0
         * is_reg : 0
         * old_name :
         * is_allot : 0
         * create_time : 2017-12-22 13:17:19
         * update_by : 0
         * update_time : 0000-00-00 00:00:00
         * platform_type : android
         * is_saler_add : 1
         */

        public String birthday;
        public String company;
        @JsonProperty("create_time")
        public String createTime;
        public String department;
        public int id;
        @JsonProperty("is_allot")
        public int isAllot;
        @JsonProperty("is_reg")
        public int isReg;
        @JsonProperty("is_saler_add")
        public int isSalerAdd;
        public String name;
        @JsonProperty("old_name")
        public String oldName;
        @JsonProperty("org_id")
        public int orgId;
        @JsonProperty("platform_type")
        public String platformType;
        public String position;
        public String qq;
        public String remark;
        @JsonProperty("saler_id")
        public int salerId;
        @JsonProperty("source_type")
        public int sourceType;
        public int status;
        public String tag;
        public String tel;
        @JsonProperty("update_by")
        public int updateBy;
        /**
         * Kept as a String, so a value like the sample's 0000-00-00 00:00:00 is stored as-is
         * rather than parsed.
         */
        @JsonProperty("update_time")
        public String updateTime;
        @JsonProperty("user_id")
        public int userId;
        public String wechat;
        public String weibo;
        @JsonProperty("home_address")
        public String homeAddress;
        /**
         * sAddress binds to s_address and is kept apart from homeAddress, which binds to
         * home_address.
         */
        @JsonProperty("s_address")
        public String sAddress;
        public String latitude;
        public String longitude;
    }
}
