/*
 * Help article detail bound from JSON. The is_hot key maps onto isHot, and unknown keys are
 * ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpCenterDetailModel {
    public int id;
    public String title;
    @JsonProperty("is_hot")
    public int isHot;
    public String content;
}
