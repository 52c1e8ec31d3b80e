/*
 * Wraps the certification response, renaming the code, msg and data keys onto clearer fields.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ExpertCertificationModel {

    @JsonProperty("code")
    public int statusCode;
    @JsonProperty("msg")
    public String statusMessage;
    @JsonProperty("data")
    public List<?> data;

    public ExpertCertificationModel() {
    }

}
