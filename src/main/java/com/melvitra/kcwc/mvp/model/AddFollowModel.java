/*
 * Carries the message_id that a follow response returns; unknown JSON keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 添加关注数据模型
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class AddFollowModel {
    public String message_id;
}
