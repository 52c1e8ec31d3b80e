/*
 * Item with an integer id and a settable relation string.
 */
package com.melvitra.kcwc.app;

public interface RelationItem {
    void setRelation(String relation);

    String getRelation();

    int getId();
}
