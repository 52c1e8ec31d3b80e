/*
 * Generic envelope of status_code and a data list of T; T is erased at runtime, so Jackson needs
 * the full parameterised type or the elements become maps.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseListData<T> {
    @JsonProperty("status_code")
    public int statusCode;
    public List<T> data;

    public List<T> getData() {
        return data;
    }
}
