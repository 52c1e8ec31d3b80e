/*
 * One name/value pair of a car parameter, where JSON "name" becomes key.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MotoParamInfoItem {
    @JsonProperty("name")
    public String key;

    @JsonProperty("value")
    public String value;
}
