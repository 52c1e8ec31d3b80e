/*
 * Reply whose data is one string, with message and code.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SignStatusModel {
    public @JsonProperty("data") String data;
    public @JsonProperty("msg") String statusMessage;
    public @JsonProperty("code") int statusCode;
}
