/*
 * Holds one order as read from JSON by Jackson: each field maps to the snake_case key named in its
 * annotation, and unknown keys are ignored. Money values stay strings and are shown as received,
 * while a missing numeric key leaves 0.
 */
package com.melvitra.kcwc.friend.koi.manage.buyticket.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderInfo {
    /**
     * Sent to the payment requests as a decimal string.
     */
    @JsonProperty("id") public int orderId;
    @JsonProperty("cid") public int cid;
    @JsonProperty("order_sn") public String orderSn;
    @JsonProperty("order_title") public String orderTitle;
    @JsonProperty("goods_name") public String goodsName;
    @JsonProperty("nums") public int count;
    @JsonProperty("org_id") public int orgId;
    @JsonProperty("pay_status") public int payStatus;
    @JsonProperty("pay_type") public int payType;
    @JsonProperty("price") public String price;
    @JsonProperty("amount") public String amount;
    @JsonProperty("amount_ori") public String amountOri;
    @JsonProperty("amount_discount") public String amountDiscount;
    @JsonProperty("create_time") public String createTime;
    @JsonProperty("pay_time") public String payTime;

}
