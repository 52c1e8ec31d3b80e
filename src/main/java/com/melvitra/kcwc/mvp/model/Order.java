/*
 * Binds an order's reservation flags and its order number and id, and is Serializable so it can
 * travel inside MyTicket.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Order implements Serializable {
    /**
     * reserved and reserve_type are bound by their own names, with no JsonProperty.
     */
    public int reserved;
    public int reserve_type;
    @JsonProperty("order_sn")
    public String orderSN;
    /**
     * The order id is a String here, while the car-order calls take an int order_id.
     */
    @JsonProperty("order_id")
    public String orderId;
}
