/*
 * Pairs a name with a selection flag read from the is_select key.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommonData {
    @JsonProperty("is_select")
    public boolean isSelect;
    public String name;
}
