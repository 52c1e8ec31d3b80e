/*
 * Plain holder for a search category label: a numeric type, a title and an optional description.
 */
package com.melvitra.kcwc.seek.model;

/**
 * 搜索类型的分类标签
 * 
 */

public class SearchLabelModel {

    public SearchLabelModel(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public SearchLabelModel() {
    }

    public int type;
    public String title;
    public String desc;
}
