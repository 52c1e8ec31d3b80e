/*
 * Holds a JSON-mapped page of user entries, reusing AttentionDataModel.UserInfo, plus a total user
 * count; unknown keys are skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttentionDataNewModel {
    /**
     * 数据列表
     */
    public List<AttentionDataModel.UserInfo>    list;

    /**
     * 用户数量
     */
    public int                                  count;
}
