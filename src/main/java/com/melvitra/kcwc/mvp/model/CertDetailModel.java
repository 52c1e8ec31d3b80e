/*
 * Wraps the details object as a CertDetail, ignoring any other response keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CertDetailModel {
    @JsonProperty("details")
    public CertDetail detail;
}
