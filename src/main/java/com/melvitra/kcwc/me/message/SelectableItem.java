/*
 * Contract for a list item carrying a delete id and a delete-selection flag.
 */
package com.melvitra.kcwc.me.message;

public interface SelectableItem {

    public int getDelId() ;
    public  boolean getIsDelSelect() ;
    public void setIsDelSelect(boolean isDelSelect);
}
