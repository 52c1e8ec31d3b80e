/*
 * Generic reply with an untyped data list, a message and a numeric code.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SelectBelongModel {
    public @JsonProperty("data") List<?> data;
    public @JsonProperty("msg") String statusMessage;
    public @JsonProperty("code") int statusCode;
}
