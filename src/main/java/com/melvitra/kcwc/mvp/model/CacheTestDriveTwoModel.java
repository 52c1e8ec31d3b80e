/*
 * Serializable holder with the same fields as CacheSelfDriveTwoModel: title, cover, visibility,
 * location and tags, with visibleFriends mapped to visible_friends.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CacheTestDriveTwoModel implements Serializable{
    public String title;
    public String cover;
    @JsonProperty("visible_friends")
    public List<User> visibleFriends; //可见好友
    public int visible;
    public String currentAddress; //头部地址
    public String latitude; //活动纬度
    public String longitude; //活动经度
    public String intro;


    public ArrayList<CommonModel> tags;
}
