/*
 * Holds one transaction record deserialized from JSON, and any unknown keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionRecordModel  {


    /**
     * userMoney and saleOff are strings while price is a double, so arithmetic across them needs
     * explicit parsing first.
     */
    @JsonProperty("user_money")
    public String userMoney;
    @JsonProperty("sn")
    public String sn;
    @JsonProperty("order_name")
    public String orderName;
    @JsonProperty("order_time")
    public String orderTime;
    @JsonProperty("pay")
    public int pay;
    @JsonProperty("pay_time")
    public String payTime;
    @JsonProperty("payment")
    public int payment;
    /**
     * A double cannot store most decimals exactly, so 0.1 + 0.2 yields 0.30000000000000004. Round
     * before showing a total.
     */
    @JsonProperty("price")
    public double price;
    @JsonProperty("pay_status")
    public int payStatus;
    @JsonProperty("point_type")
    public int pointType;
    @JsonProperty("points")
    public int points;

    @JsonProperty("buy_uid")
    public int buyUid;
    @JsonProperty("buy_org_name")
    public String buyOrgName; // 消费门店
    @JsonProperty("sale_org_name")
    public String saleOrgName; // 交易门店
    @JsonProperty("buy_name")
    public String buyName; // 消费者
    @JsonProperty("sale_off")
    public String saleOff; // 门店盈利金额


}
