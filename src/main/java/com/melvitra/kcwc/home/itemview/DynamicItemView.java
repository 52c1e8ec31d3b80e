/*
 * Extends the adapter item binder with a refresh call and an integer level; this is the type every
 * home item factory method returns.
 */
package com.melvitra.kcwc.home.itemview;

import com.melvitra.kcwc.base.BaseRVAdapter;

/**
 * 动态view
 *
 */
public interface DynamicItemView<T> extends BaseRVAdapter.ItemBinder<T> {

    void refresh();

    /**
     * 视图层级
     */
    int getLevel();

}
