/*
 * Base for exhibition fragments that take one data object through setData and clear checks in
 * single-choice DataItem lists.
 */
package com.melvitra.kcwc.me.exhibition;

import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.entity.DataItem;

import java.util.List;

public abstract class StoreExhibitionBaseFragment<T> extends BaseFragment {
    public abstract void setData(T t);

    /** Leaves only the given item of a single-choice list selected. */
    protected void singleChecked(List<DataItem> items, DataItem selected) {
        for (DataItem item : items) {
            // Items are compared by reference, and the selected item is left as it is rather than
            // set to selected.
            if (item != selected) {
                item.isSelected = false;
            }
        }
    }
}
