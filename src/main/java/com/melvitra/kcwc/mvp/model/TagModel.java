/*
 * Holds a tag name with its type, both set through the constructor.
 */
package com.melvitra.kcwc.mvp.model;

public class TagModel {
    public String name;
    public String type;

    public TagModel(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
