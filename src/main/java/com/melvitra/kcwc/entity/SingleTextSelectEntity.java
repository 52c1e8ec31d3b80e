/*
 * One selectable text option with its selected state, which is off by default.
 */
package com.melvitra.kcwc.entity;

public class SingleTextSelectEntity {

    public boolean isSelected;

    public String title;

}
