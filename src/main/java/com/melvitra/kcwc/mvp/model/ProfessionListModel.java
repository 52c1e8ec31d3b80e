/*
 * Jackson-mapped entry pairing a name with a selection flag; both JSON keys are bound explicitly
 * by @JsonProperty.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfessionListModel {

    @JsonProperty("name")
    public String name ;

    @JsonProperty("isSelected")
    public boolean isSelected ;
}
