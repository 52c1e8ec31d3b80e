/*
 * Response to deleting a photo group, where data is an untyped List<?> so its element type is left
 * open.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class StoreAlbumDeleteModel {
    @JsonProperty("code")
    public int statusCode;
    @JsonProperty("msg")
    public String statusMessage;
    @JsonProperty("data")
    public List<?> data;
}
