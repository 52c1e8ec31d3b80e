/*
 * Holds a single title string for a label.
 */
package com.melvitra.kcwc.me.addfriend.model;

public class LabelModel {

    public String title;

    public LabelModel(String title) {
        this.title = title;
    }

}
