package com.melvitra.kcwc.mvp.view;

public interface FilterDataView extends WrapView {
    /**
     * The goods classes (a List of FilterItem) of a category.
     */
    void showData(Object data);
}
