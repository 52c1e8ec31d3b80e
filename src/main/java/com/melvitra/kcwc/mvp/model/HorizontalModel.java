/*
 * Plain holder of a title and a selection flag, readable directly or through accessors.
 */
package com.melvitra.kcwc.mvp.model;

public class HorizontalModel {

    public String title;
    public boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
