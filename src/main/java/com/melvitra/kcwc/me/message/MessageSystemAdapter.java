/*
 * Supplies system-message rows to a ListView. Row typing and row creation are handed to a
 * MessageRowFactory. The adapter itself only indexes the list and binds each recycled or new row
 * to its item.
 */
package com.melvitra.kcwc.me.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvitra.kcwc.mvp.model.MessageSystemListBean;

import java.util.List;

public class MessageSystemAdapter extends BaseAdapter {

    private Context context;
    private List<MessageSystemListBean.DataList> items;
    private MessageRowFactory rowFactory;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public MessageSystemAdapter(Context context, List<MessageSystemListBean.DataList> items, MessageRowFactory rowFactory) {
        this.context = context;
        // The list is stored by reference, so changes the caller makes to it show up after
        // notifyDataSetChanged.
        this.items = items;
        this.rowFactory = rowFactory;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getViewTypeCount() {
        // With no factory, the base adapter's default of a single view type applies.
        if (rowFactory != null)
            return rowFactory.getTypeCount();
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (rowFactory != null) {
            return rowFactory.getItemViewType(items.get(position));
        }
        return super.getItemViewType(position);
    }

    public MessageSystemListBean.DataList getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageSystemListBean.DataList item = getItemAt(position);
        // A row is created only when no recycled view is offered. Every row, new or reused, is
        // cast to MessageBaseRow and rebound to the current item and position.
        if (convertView == null)
            convertView = rowFactory.createRow(getItemAt(position), position, this);

        ((MessageBaseRow)convertView).bind(item,position);
        return convertView;
    }
}
