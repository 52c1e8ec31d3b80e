/*
 * Holds the reply to a photo-delete request, with the JSON keys code, msg and data mapped onto
 * public fields.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class StoreDeletePhotoModel {
    @JsonProperty("code")
    public int statusCode;
    @JsonProperty("msg")
    public String statusMessage;
    @JsonProperty("data")
    public List<?> data;


}
