/*
 * Wraps access records; Jackson fills the field from the JSON key list.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AccessRecordModel {
    @JsonProperty("list")
    public List<AccessRecord> records;
}
