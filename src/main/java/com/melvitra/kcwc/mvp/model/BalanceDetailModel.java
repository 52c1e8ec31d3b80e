/*
 * One account balance entry mapped from JSON. @JsonProperty binds snake_case keys such as order_sn
 * and source_type to camelCase fields, and any other unknown keys are skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)

public class BalanceDetailModel {
    public int       id;
    /**
     * Balance and money are kept as the strings the server sends, with no numeric parsing here.
     */
    public String    balance;
    public int       flag;
    public String    money;
    public String    remarks;
    /** form of payment */
    @JsonProperty("act_type")
    public String    actType;
    @JsonProperty("order_sn")
    public String    orderSN;
    // order create time
    @JsonProperty("create_time")
    public String    createTime;
    /** 账户明细类型 1表示无关联撤回单，2表示有关联的撤回单 */
    @JsonProperty("source_type")
    public int       sourceType;
}
