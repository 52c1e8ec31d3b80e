/*
 * A bank card entry mapped from JSON, with snake_case keys bound to camelCase fields and the
 * nested bank_info object parsed into a BankInfo.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BankCardModel {
    public int id;
    public   String money;
    public  String name;
  @JsonProperty("create_time")
    public  String createTime;
    public String bank;
    @JsonProperty("card_bank")
    public String cardBank;
    @JsonProperty("card_code")
    public String cardCode;
    /**
     * Arrives as an int flag, not a boolean.
     */
    @JsonProperty("is_selected")
    public int isSelected;

    @JsonProperty("bank_info")
    public BankInfo bankInfo;
}
