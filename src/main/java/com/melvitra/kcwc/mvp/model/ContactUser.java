/*
 * Holds one contact entry read by Jackson, skipping unknown keys; the JSON key is_selected fills
 * isSelected, while avatar and name keep their own names.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactUser {
    @JsonProperty("is_selected")
    public boolean isSelected;
    public String avatar;
    public String name;
}
