/*
 * Holds the result of a topic check-in. Its field names are the JSON keys themselves, so Jackson
 * binds them without annotations.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TopicSignInModel {
    public int sort;          //本次签到用户排名
    public int continued_time; //连续签到次数
    public List<String> sign;         //历史签到详情
    public int iron_powder;   //本次获得铁粉
    public int exp;           //本次获得经验
}
