package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * status 0 means normal. Codes 1 to 6 each name a single reason the application is blocked.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class SaleApplySatusCheckModel {

    /**
     * 申请状态 【0正常 1非新用户 2未绑定手机 3下架 4未认证 5未添加通行证 6未上牌】
     */
    public int status;
}
