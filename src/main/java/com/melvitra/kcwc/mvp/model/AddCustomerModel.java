/*
 * Reply to adding a customer, mapping the code, msg and data keys onto renamed fields.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 添加客户
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddCustomerModel {

    @JsonProperty("code")
    public int statusCode;

    @JsonProperty("msg")
    public String statusMessage;

    /**
     * data binds only as a string; an object or array under that key fails to parse.
     */
    @JsonProperty("data")
    public String list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FriendItem {


    }
}
