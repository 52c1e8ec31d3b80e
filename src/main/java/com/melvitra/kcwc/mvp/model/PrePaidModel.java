/*
 * Jackson-mapped pair of string fields, id and tn; extra JSON keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PrePaidModel {

    public String id;

    public String tn;
}
