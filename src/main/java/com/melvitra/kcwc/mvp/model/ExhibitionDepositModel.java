package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The booth deposit of one exhibition application: the amount to pay, its status (0 unpaid, 1 paid,
 * 2 refunded) and the order that pays it (empty until one is created).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExhibitionDepositModel {
    @JsonProperty("apply_id")
    public int applyId;
    public String amount;
    public int status;
    @JsonProperty("order_sn")
    public String orderSn;
}
