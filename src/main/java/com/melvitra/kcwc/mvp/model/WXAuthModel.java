/*
 * Jackson binding that reads the access_token key into accessToken and keeps openid; other keys
 * are skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WXAuthModel {
    @JsonProperty("access_token")
    public String accessToken;
    public String openid;
}
