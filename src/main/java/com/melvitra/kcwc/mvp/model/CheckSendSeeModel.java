/*
 * Maps the mobile string and the nums count into mobile and num.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CheckSendSeeModel {

    @JsonProperty("mobile")
    public String mobile;
    @JsonProperty("nums")
    public int num;
}
