/*
 * Jackson model holding the user_name and attached values of a login response; unknown keys are
 * ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EaseLoginModel {
    @JsonProperty("user_name")
    public String mUserName;
    @JsonProperty("attached")
    public String mAttached;
}
