/*
 * Common base for home feed rows: each row binds one HomeListItem at a position in a BaseAdapter
 * and must accept an event callback from its host.
 */
package com.melvitra.kcwc.home;

import android.content.Context;
import android.widget.BaseAdapter;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.ListViewBaseRow;
import com.melvitra.kcwc.mvp.model.HomeListItem;

public abstract class HomeBaseRow extends ListViewBaseRow<HomeListItem> implements
        BaseRVAdapter.EventCallbackHost {

    public HomeBaseRow(Context context, HomeListItem data, BaseAdapter baseAdapter, int pos) {
        super(context, data, baseAdapter, pos);
    }




}
