/*
 * Jackson-mapped user entry: id, name and is_select come from those JSON keys, and any other key
 * is ignored.
 */
package com.melvitra.kcwc.me.attention.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttentionUserBean {
    @JsonProperty("id")
    public int userId;
    @JsonProperty("name")
    public String name;
    @JsonProperty("is_select")
    public int isSelect;
}
