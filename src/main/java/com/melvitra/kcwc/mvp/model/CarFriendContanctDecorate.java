/*
 * Base class for contact-list rows that carries a checked flag and an item type. TYPE_NORMAL,
 * TYPE_GROUP and TYPE_CHILD are the type values, and subclasses such as CarFirendTitle override
 * getItemType to fix their type.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Summary:车友联系人
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarFriendContanctDecorate {


    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_CHILD = 2;

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Defaults to 0, which is TYPE_NORMAL, until setItemType is called.
     */
    protected int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
