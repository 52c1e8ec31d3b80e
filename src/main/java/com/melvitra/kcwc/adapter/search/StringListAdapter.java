/*
 * Turns a list of strings into centred TextView rows for a list or grid. Every getView call builds
 * a fresh rounded background, so the row whose position equals selectedPosition is filled with the
 * accent colour and has white text. Every other row is white with a grey border and dark text. The
 * adapter only keeps the selection index; the caller sets it and then has the list redraw.
 */
package com.melvitra.kcwc.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvitra.kcwc.util.DensityUtil2;

import java.util.List;

/**
 * Grid or list of plain text options with one selected at a time; the selected one is drawn
 * filled, the others outlined. -1 selects none.
 */
public class StringListAdapter extends BaseAdapter {

    private static final int COLOR_SELECTED = Color.parseColor("#FF7F2C");
    private static final int COLOR_NORMAL_TEXT = Color.parseColor("#333333");
    private static final int COLOR_NORMAL_BORDER = Color.parseColor("#DDDDDD");

    private final Context context;
    private final List<String> items;
    /**
     * -1 matches no position, so no row is drawn selected until setSelectedPosition is given a
     * valid index.
     */
    private int selectedPosition = -1;

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Only stores the index; rows pick it up on their next getView, e.g. after
     * notifyDataSetChanged. Any value outside 0..getCount()-1 selects none.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never calls getItem on it.
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are TextViews built below, so the cast holds; a new view is made only
        // when there is none to reuse.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
            // AbsListView.LayoutParams because the parent is a list or grid; 32dp is converted to
            // pixels for the fixed row height.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil2.dip2px(context, 32)));
        }
        boolean selected = position == selectedPosition;
        // Colours, stroke and text colour are set on every call, so a recycled row that was
        // selected before loses the filled look.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DensityUtil2.dip2px(context, 4));
        background.setColor(selected ? COLOR_SELECTED : Color.WHITE);
        background.setStroke(DensityUtil2.dip2px(context, 1), selected ? COLOR_SELECTED : COLOR_NORMAL_BORDER);
        textView.setBackgroundDrawable(background);
        textView.setTextColor(selected ? Color.WHITE : COLOR_NORMAL_TEXT);
        textView.setSelected(selected);
        textView.setText(getItem(position));
        return textView;
    }
}
