package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @Type HotSearchModel
 * @Desc 热门搜索model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HotSearchModel {

    public String title; // 标题
    /**
     * number is read as a JSON string, not parsed as an integer.
     */
    public String number; // 编号
    public int n_pos;
}
