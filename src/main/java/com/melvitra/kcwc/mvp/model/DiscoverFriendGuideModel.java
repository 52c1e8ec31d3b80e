/*
 * Holds one day's greeting parsed from JSON: date parts as strings, avatar, greeting and
 * description text, and a nested quote with its author.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 首页引导-模型层
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DiscoverFriendGuideModel implements Serializable {

    public String month;
    public String week;
    public String avatar;
    public String day;
    public String desc;
    public String hello;
    public String id;
    public String year;

    /** 定义鸡汤文 属性 */
    public ChickenBean chicken;
    public String      zhishu;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChickenBean implements Serializable {
        public String author;
        public String content;
    }
}
