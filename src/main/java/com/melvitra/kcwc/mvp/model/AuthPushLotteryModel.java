/*
 * Jackson-mapped response holding a single is_auth flag; unknown keys are skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthPushLotteryModel {

    /** 0无 1 有 */
    public int is_auth;

}
