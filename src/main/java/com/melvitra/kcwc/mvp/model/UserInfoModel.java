/*
 * Parses a user's summary: ids, names, avatar, age and sex, plus int values is_doyen, is_model,
 * is_vip and vip_type. Getters exist only for sex, avatar, id, isVip and nickname; the other
 * values are read as fields.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoModel {
    public int sex;

    public int getSex() {
        return sex;
    }

    public int age;
    public String avatar;
    public int id;
    @JsonProperty("is_doyen")
    public int isDoyen;
    @JsonProperty("is_model")
    public int isModel;
    @JsonProperty("is_vip")
    public int isVip;
    public String nickname;
    public String username;
    public int vip_type;

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getNickname() {
        return nickname;
    }
}
