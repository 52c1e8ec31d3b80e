/*
 * Shows each item's text in a row inflated from car_list_tagview and wires the row's delete view.
 * A click on it calls the item's delete(), removes the item from the list given to the constructor
 * and redraws the list.
 */
package com.melvitra.kcwc.cardiscovery.listpattern;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvitra.kcwc.R;

import java.util.List;

/**
 * TagList Data Adapter
 *
 * <p>
 */
public class TagListAdapter<T extends TagListAdapter.DeletableItem> extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so removals made here change the caller's list, and getCount reads its
     * current size.
     */
    private List<T> items;

    /**
     * getText supplies the row label, and delete runs before the item is removed from items.
     */
    public interface DeletableItem {
        String getText();

        void delete();
    }

    public TagListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public DeletableItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the ids of later rows shift after a removal.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.car_list_tagview, parent, false);
        }

        TextView tv = (TextView) convertView.findViewById(R.id.text);
        T item = items.get(position);

        tv.setText(item.getText());

        View delView = convertView.findViewById(R.id.delete);
        // The item is stored on the view under the R.id.translucent_view key, so a recycled row's
        // listener reads the item that was bound to it last.
        delView.setTag(R.id.translucent_view, item);
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag(R.id.translucent_view);
                if (tag == null) return;
                if (!(tag instanceof DeletableItem)) return;
                DeletableItem dItem = (DeletableItem) tag;
                dItem.delete();
                items.remove(dItem);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

}
