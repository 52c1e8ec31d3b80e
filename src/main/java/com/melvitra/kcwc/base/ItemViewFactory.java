package com.melvitra.kcwc.base;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * Makes the rows of a GenericListAdapter: how many row types there are, which type an item takes,
 * and a new row for an item.
 *
 * @param <T> the item type
 */
public abstract class ItemViewFactory<T> {

    public abstract int getViewTypeCount();

    public abstract int getItemViewType(T item);

    public abstract ListViewBaseRow createRow(T item, int position, BaseAdapter adapter);

    /** A new row for item; the adapter binds it. */
    public View createView(T item, int position, BaseAdapter adapter) {
        return createRow(item, position, adapter);
    }
}
