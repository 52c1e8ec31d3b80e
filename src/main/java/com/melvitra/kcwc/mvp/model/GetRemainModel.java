/*
 * Response whose code and msg bind to statusCode and statusMessage, with data a single int.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetRemainModel {
    @JsonProperty("code")
    public int statusCode;
    @JsonProperty("msg")
    public String statusMessage;
    public int data;
}
