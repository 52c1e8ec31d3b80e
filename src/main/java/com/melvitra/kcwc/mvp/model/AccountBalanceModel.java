/*
 * Account balance payload from JSON. Unknown keys are ignored, and the snake_case keys map onto
 * renamed camelCase fields.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountBalanceModel {
    public String money;
    /**
     * is_password comes in as an int flag, not a boolean.
     */
    @JsonProperty("is_password")
    public  int  isPwd ;
    @JsonProperty("free_pay_quota")
    public  String  freePayQuota ;

    @JsonProperty("is_free_pay")
    public  int  isFreePay ;
}
