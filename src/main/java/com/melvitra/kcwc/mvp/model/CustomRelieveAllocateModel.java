/*
 * Response envelope whose code, msg and data JSON keys map onto renamed fields, with data left as
 * an untyped list.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CustomRelieveAllocateModel {
    @JsonProperty("code")
    public int statusCode;
    @JsonProperty("msg")
    public String statusMessage;
    @JsonProperty("data")
    public List<?> data;
}
