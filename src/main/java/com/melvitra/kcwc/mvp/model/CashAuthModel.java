/*
 * Holds the is_auth status flag, and unknown keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 认证状态
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CashAuthModel {

   public int is_auth;
}
