/*
 * A ListView adapter for AMap PoiItem search results that marks one selected position with a check
 * icon. setItems and setSelectedPosition only store their values and trigger no refresh, so
 * visible rows change only when the list redraws them. getView reuses recycled views through a
 * holder kept in the view's tag, and the holder reads the outer list and selection at bind time.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.melvitra.kcwc.R;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    private Context context;
    private List<com.amap.api.services.core.PoiItem> items;
    /**
     * The default is 0, so the first result is checked until the caller picks another.
     */
    private int selectedPosition = 0;

    public SearchResultAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setItems(List<com.amap.api.services.core.PoiItem> items) {
        // The list reference itself is kept, so later changes to the caller's list show up here.
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ResultViewHolder holder = null;
        // On first use the row is inflated and its holder is stored as the tag; recycled views
        // reuse that holder, so findViewById runs only once per view.
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_holder_result, viewGroup, false);
            holder = new ResultViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ResultViewHolder) view.getTag();
        }

        holder.bind(i);
        return view;
    }

    class ResultViewHolder {
        TextView titleView, subtitleView;
        ImageView checkIcon;

        public ResultViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.text_title);
            subtitleView = (TextView) view.findViewById(R.id.text_title_sub);
            checkIcon = (ImageView) view.findViewById(R.id.image_check);
        }

        public void bind(int position) {
            // If a position lies beyond the current list, bind returns and leaves the view's
            // earlier contents in place.
            if (position >= items.size()) return;
            com.amap.api.services.core.PoiItem item = items.get(position);
            titleView.setText(item.getTitle());
            // City, district (getAdName) and snippet are joined with no separators.
            subtitleView.setText(item.getCityName() + item.getAdName() + item.getSnippet());
            checkIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
            // The subtitle is hidden only for the row at position 0 whose POI id is "regeo"; every
            // other row shows it.
            subtitleView.setVisibility(position == 0 && item.getPoiId().equals("regeo") ? View.GONE : View.VISIBLE);
        }
    }
}
