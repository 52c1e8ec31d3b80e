/*
 * Response envelope read directly, mapping msg, code and a data list whose element type is left
 * open.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ChangeExhibitionPositionModel {

    @JsonProperty("msg")
    public String statusMessage;
    @JsonProperty("code")
    public int statusCode;
    @JsonProperty("data")
    public List<?> data;
}
