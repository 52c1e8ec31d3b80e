/*
 * Holds a user profile that Jackson fills from the snake_case JSON key named on each private
 * field, and callers read it through plain getters and setters. Nested data arrives as a
 * UserDetailModel, a list of the SalesModel entries defined below, and lists of AuthCarModel and
 * BuyCarModel. Unknown keys are skipped instead of failing the parse, so extra server fields do
 * not break deserialization. BaseInfoService returns this model wrapped in a ResponseMessage.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseInfoModel implements Serializable {
    /**
     * Primitive ints such as this stay 0 when the key is missing from the JSON, so a 0 id cannot
     * be told apart from an absent one.
     */
    @JsonProperty("id")
    private int id;

    @JsonProperty("real_name")
    private String realName;

    @JsonProperty("nickname")
    private String nickname;

    @JsonProperty("tel")
    private String tel;

    @JsonProperty("avatar")
    private String avatar;

    @JsonProperty("sex")
    private int sex;

    /**
     * Kept as the raw string from the server; no date parsing happens here.
     */
    @JsonProperty("first_login_time")
    private String firstLoginTime;

    @JsonProperty("is_model")
    private int isModel;

    @JsonProperty("is_doyen")
    private int isDoyen;

    @JsonProperty("user_detail")
    private UserDetailModel userDetail;

    /**
     * Reference fields, lists included, stay null when their key is absent, so callers must check
     * for null before iterating.
     */
    @JsonProperty("sales")
    private List<SalesModel> sales;

    @JsonProperty("age")
    private int age;

    @JsonProperty("brand_logo")
    private String brandLogo;

    /**
     * Unlike the other keys this one is camelCase, and it has to match the server key exactly or
     * carList stays null.
     */
    @JsonProperty("carList")
    private List<AuthCarModel> carList;

    /**
     * The key is all lowercase, and the accessor names getBuycarlist and setBuycarlist follow that
     * spelling.
     */
    @JsonProperty("buycarlist")
    private List<BuyCarModel> buycarlist;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getFirstLoginTime() {
        return firstLoginTime;
    }

    public void setFirstLoginTime(String firstLoginTime) {
        this.firstLoginTime = firstLoginTime;
    }

    public int getIsModel() {
        return isModel;
    }

    public void setIsModel(int isModel) {
        this.isModel = isModel;
    }

    public int getIsDoyen() {
        return isDoyen;
    }

    public void setIsDoyen(int isDoyen) {
        this.isDoyen = isDoyen;
    }

    public UserDetailModel getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetailModel userDetail) {
        this.userDetail = userDetail;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it also change this
     * model.
     */
    public List<SalesModel> getSales() {
        return sales;
    }

    public void setSales(List<SalesModel> sales) {
        this.sales = sales;
    }

    public List<AuthCarModel> getCarList() {
        return carList;
    }

    public void setCarList(List<AuthCarModel> carList) {
        this.carList = carList;
    }

    public List<BuyCarModel> getBuycarlist() {
        return buycarlist;
    }

    public void setBuycarlist(List<BuyCarModel> buycarlist) {
        this.buycarlist = buycarlist;
    }

    /**
     * One entry of the sales list. Like the enclosing model, it skips unknown keys and implements
     * Serializable.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SalesModel implements Serializable {
        @JsonProperty("friend_id")
        private int friendId;

        @JsonProperty("sale_real_name")
        private String saleRealName;

        @JsonProperty("sale_tel")
        private String saleTel;

        /**
         * This key is spelled saler_id while the other sales keys use sale_, and each spelling
         * must match the JSON as it is.
         */
        @JsonProperty("saler_id")
        private int salerId;

        @JsonProperty("source_type")
        private int sourceType;

        @JsonProperty("sale_nickname")
        private String saleNickname;

        public int getFriendId() {
            return friendId;
        }

        public void setFriendId(int friendId) {
            this.friendId = friendId;
        }

        public int getSalerId() {
            return salerId;
        }

        public void setSalerId(int salerId) {
            this.salerId = salerId;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public String getSaleNickname() {
            return saleNickname;
        }

        public void setSaleNickname(String saleNickname) {
            this.saleNickname = saleNickname;
        }

        public String getSaleRealName() {
            return saleRealName;
        }

        public void setSaleRealName(String saleRealName) {
            this.saleRealName = saleRealName;
        }

        public String getSaleTel() {
            return saleTel;
        }

        public void setSaleTel(String saleTel) {
            this.saleTel = saleTel;
        }
    }
}
