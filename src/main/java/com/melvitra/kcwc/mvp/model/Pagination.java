/*
 * Holds the paging block of a list response. The page and count fields are bound from the JSON
 * keys of the same name, and unknown keys are skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Model: Pagination
 *
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class Pagination {
    @JsonProperty("page")
    public int page;
    public int mine;

    @JsonProperty("count")   //总共多少个
    public int count;
}
