/*
 * A bare reply envelope: code and msg map to statusCode and statusMessage, and data stays an
 * untyped list.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class BatchOneResponseModel {

	@JsonProperty("code")
	public int statusCode;

	@JsonProperty("msg")
	public String statusMessage;

    @JsonProperty("data")
    public List<?> data;

}
