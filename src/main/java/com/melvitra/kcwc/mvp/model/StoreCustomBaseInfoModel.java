/*
 * Customer profile payload with identity and contact fields, including imid mapped to imId. It
 * also holds a user_detail block of notes such as group, social accounts, addresses and remark,
 * the customer's cars with their brands, and the linked sales contacts. The nested classes mirror
 * the JSON nesting. Snake_case keys map to camelCase fields through @JsonProperty, while matching
 * names bind directly.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class StoreCustomBaseInfoModel {
    public int id;
    public String nickname;
    public String avatar;
    @JsonProperty("real_name")
    public String realName;
    public String tel;
    public int sex;
    @JsonProperty("imid")
    public String imId;
    @JsonProperty("user_detail")
    public UserDetail userDetail;
    /**
     * Each entry pairs a record id, its create_time and an is_pass int with nested car and brand
     * objects.
     */
    @JsonProperty("carlist")
    public List<CarList> carList;

    // todo 确认是不是集合
    @JsonProperty("sales")
    public List<Sales> sales;

    /**
     * Here user_id is read as a String, while the top-level id is an int.
     */
    public static class UserDetail {
        @JsonProperty("org_id")
        public int orgId;
        @JsonProperty("user_id")
        public String userId;
        public String name;
        public String tel;
        public String group;
        public String wechat;
        public String qq;
        public String position;
        public String department;
        public String tag;
        public String birthday;
        public String remark;
        public String weibo;
        public String company;
        @JsonProperty("s_address")
        public String sAddress;
        @JsonProperty("home_address")
        public String homeAddress;
    }

    /**
     * The car and brand objects each carry an id and a name, plus a cover or logo image string.
     */
    public static class CarList {
        public int id;
        @JsonProperty("create_time")
        public String createTime;
        @JsonProperty("is_pass")
        public int isPass;
        @JsonProperty("car")
        public Car car;

        @JsonProperty("brand")
        public Brand brand;

        public static class Car {
            public int id;
            public String cover;
            public String name;
        }

        public static class Brand {
            public int id;
            public String logo;
            public String name;
        }
    }

    /**
     * One linked sales contact, holding the sale nickname, real name and phone, the friend_id and
     * saler_id ints, and a source_type code.
     */
    public static class Sales {
        @JsonProperty("sale_nickname")
        public String saleNickname;
        @JsonProperty("friend_id")
        public int friendId;
        @JsonProperty("sale_real_name")
        public String saleRealName;
        @JsonProperty("saler_id")
        public int salerId;
        @JsonProperty("source_type")
        public int sourceType;
        @JsonProperty("sale_tel")
        public String saleTel;
    }
}
