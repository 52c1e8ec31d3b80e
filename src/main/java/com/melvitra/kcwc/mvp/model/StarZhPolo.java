package com.melvitra.kcwc.mvp.model;

/**
 * Named option that starts unselected until isSelected is set.
 */
public class StarZhPolo {
    public String name;
    public boolean isSelected;

    public StarZhPolo(String name) {
        this.name = name;
    }

}
