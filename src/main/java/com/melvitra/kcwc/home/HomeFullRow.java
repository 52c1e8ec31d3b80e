/*
 * Builds a home list row the same way as HomeComRow, from the item, adapter and position; it
 * differs only by inflating listitem_homefull_com into itself.
 */
package com.melvitra.kcwc.home;

import android.content.Context;
import android.widget.BaseAdapter;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.HomeListItem;

public class HomeFullRow extends HomeComRow {

    public HomeFullRow(Context context, HomeListItem item, BaseAdapter adapter, int position) {
        super(context, item, adapter, position);
    }

    @Override
    protected void initChildViews() {
        this.inflater.inflate(R.layout.listitem_homefull_com, this);
    }
}
