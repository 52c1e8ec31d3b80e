/*
 * Describes a selectable named entry with an id, title, type, topic count, and custom and selected
 * flags. It implements Serializable, so it can go into a Bundle or Intent as is.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommonModel implements Serializable {
    @JsonProperty("topic_count")
    public int topicCount;
    public int id;
    @JsonProperty("is_custom")
    public boolean isCustom;
    @JsonProperty("is_select")
    public boolean isSelect;
    public String name;
    public String title;
    public String type;
}
