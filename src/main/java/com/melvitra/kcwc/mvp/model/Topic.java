package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Topic {
    public String cover;
    public int id;
    @JsonProperty("is_selected")
    public boolean isSelected;
    @JsonProperty("is_system")
    public int isSystem;
    public String model;
    public String name;
    public String title;
}
