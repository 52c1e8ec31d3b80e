/*
 * Holds one selectable entry with a title, id, icon and selection flag, either read from JSON
 * (unknown keys skipped) or built directly through the three-argument constructor.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MorePopupwindowBean {
    public int icon;
    public int id;
    @JsonProperty("is_select")
    public boolean isSelect;
    public String name;
    public String title;

    public MorePopupwindowBean() {
    }

    /**
     * Leaves name null and isSelect false; only title, id and icon are set.
     */
    public MorePopupwindowBean(String title, int id, int icon) {
        this.title = title;
        this.id = id;
        this.icon = icon;
    }
}
