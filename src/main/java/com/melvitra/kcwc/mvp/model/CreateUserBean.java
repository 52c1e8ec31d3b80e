/*
 * Jackson-mapped user profile record that skips unknown JSON keys; most fields bind by their own
 * snake_case names, while two flags are read from renamed keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateUserBean {
    public int id;
    public String avatar;
    public String tel;
    public String nickname;
    public String real_name;
    public int sex;
    public int age;
    public int count;
    /**
     * JSON key is_model fills isModel, and is_doyen fills isDoyen just below; is_follow keeps its
     * JSON name.
     */
    @JsonProperty("is_model")
    public int isModel;
    @JsonProperty("is_doyen")
    public int isDoyen;
    public int is_follow;
    /* 车系列领队 */
    public int is_master;
    /* 车总表领队 */
    public int is_verify;
    /* 名字 （保时捷 奔驰 沃尔沃 兰博） */
    public String master_name;
    /* 品牌（ 奔驰 沃尔沃 兰博） */
    public String master_brand;

}
