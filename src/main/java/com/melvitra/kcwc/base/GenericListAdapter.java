/*
 * Adapts a list held by the caller to a ListView, with an ItemViewFactory that picks view types
 * and builds rows. Each row must be a ListViewBaseRow, and getView rebinds it on every call,
 * whether it is new or recycled.
 */
package com.melvitra.kcwc.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 适配器持有的是 items 的引用，可以直接修改集合后调用 notifyDataSetChanged()
 */

public class GenericListAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> items;
    /**
     * May be null for the view-type methods, which then fall back to the BaseAdapter defaults;
     * getView calls it whenever there is no convertView, so it must be set by then.
     */
    private ItemViewFactory<T> itemViewFactory;

    public GenericListAdapter(Context context, List<T> items, ItemViewFactory<T> itemViewFactory) {
        this.context = context;
        this.items = items;

        this.itemViewFactory = itemViewFactory;
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public int getViewTypeCount() {
        if (itemViewFactory != null){
            return itemViewFactory.getViewTypeCount();
        }
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (itemViewFactory != null){
            return itemViewFactory.getItemViewType(items.get(position));
        }
        return super.getItemViewType(position);
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // The factory row already received the item in its constructor; bindData still runs, so
        // new and recycled rows go through the same update path, and the cast requires a
        // ListViewBaseRow.
        if (convertView == null) {
            convertView = itemViewFactory.createView(getItem(position), position, this);
        }
        ListViewBaseRow row = (ListViewBaseRow) convertView;
        row.bindData(item, position);
        return row;
    }

}
