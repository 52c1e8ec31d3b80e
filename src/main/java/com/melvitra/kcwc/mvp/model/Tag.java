/*
 * Parses a tag with an id, a name, an int type and an is_selected flag that comes from the server.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Tag {
    public int id;
    @JsonProperty("is_selected")
    public boolean isSelected;
    public String name;
    public int type;
}
