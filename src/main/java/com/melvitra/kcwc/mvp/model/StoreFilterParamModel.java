/*
 * Jackson model for filter parameters. It takes the same status, post_user and review_user keys as
 * StoreExhibitionFilterModel, but as ArrayLists, with no factory list, and it ignores unknown
 * keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.entity.DataItem;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreFilterParamModel {//实体的字段需要根据实际情况定义,与返回json的key一一对应


    @JsonProperty("status")
    public ArrayList<DataItem> status;
    @JsonProperty("post_user")
    public ArrayList<DataItem> postUser;
    @JsonProperty("review_user")
    public ArrayList<DataItem> reviewUser;

}
