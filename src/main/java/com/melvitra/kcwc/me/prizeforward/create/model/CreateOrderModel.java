/*
 * Response of createOrder: code 0 means success, msg carries the error text, and data holds
 * context.
 */
package com.melvitra.kcwc.me.prizeforward.create.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateOrderModel {
    public int    code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String context;
    }
}
