package com.melvitra.kcwc.home.itemview;

import com.melvitra.kcwc.base.BaseRVAdapter;

/**
 * A feed row that hosts a middle view built by HomeItemViewFactory for its level.
 */
public interface HomeItemView<T> extends BaseRVAdapter.ItemBinder<T> {

    /** 视图层级: 0 for a root row. */
    int getLevel();

    /** Puts the current middle view into the row. */
    void refreshMiddleView();
}
