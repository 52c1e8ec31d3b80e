/*
 * A named parameter group with its list of name/value items, read from "param_items".
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MotoParamTitleItem {
    @JsonProperty("name")
    public String title;
    /**
     * Package-private and unannotated, so Jackson's default visibility does not fill it;
     * ignoreUnknown keeps a have_radio key from failing the parse.
     */
    int have_radio;
    @JsonProperty("param_items")
    public List<MotoParamInfoItem> paramInfoItems;


}
