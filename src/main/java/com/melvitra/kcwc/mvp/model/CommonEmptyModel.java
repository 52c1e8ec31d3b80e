/*
 * Carries only status_code and status_message, for replies read for their status alone.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommonEmptyModel {
    @JsonProperty("status_code")
    public int statusCode;
    @JsonProperty("status_message")
    public String statusMessage;
}
