/*
 * Holds one button label, read from the JSON key name_btn.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BtnDataBean {
    @JsonProperty("name_btn")
    public String nameBtn;
}
