/*
 * Builds its rows eagerly. Each setAdapter, setData or updateUI call removes every child, then
 * inflates, binds and adds one row per adapter item. Every row's click goes to onRowClick, a
 * package-private hook that subclasses in this package can extend.
 */
package com.melvitra.kcwc.view.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A vertical list for use inside scrolling parents: it lays out every row of its adapter at full
 * height, with no recycling or scrolling of its own.
 */
public class NestFullListView extends LinearLayout {
    private NestListAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(NestListAdapter adapter) {
        this.adapter = adapter;
        updateUI();
    }

    public NestListAdapter getAdapter() {
        return adapter;
    }

    /** Replaces the adapter's items and lays the rows out again. */
    public void setData(List<?> data) {
        if (adapter != null) {
            // With no adapter the data is dropped and updateUI only clears the rows;
            // setDataUnchecked turns null into an empty list.
            adapter.setDataUnchecked(data);
        }
        updateUI();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Rebuilds all rows from the adapter. */
    @SuppressWarnings("unchecked")
    public void updateUI() {
        // Old rows are removed first, so no view from an earlier binding is left. A null adapter
        // leaves the list empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Inflated with this view as parent, for its layout params, but not attached, so
            // addView below adds it exactly once.
            View row = inflater.inflate(adapter.getItemLayoutId(), this, false);
            // A new holder for each row on each rebuild; its view cache lasts only for this
            // binding.
            NestViewHolder holder = new NestViewHolder(getContext(), row);
            adapter.onBind(i, adapter.getItem(i), holder);
            // Copied to a final local so that each anonymous listener captures its own row index.
            final int position = i;
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClick(v, position);
                }
            });
            addView(row);
        }
    }

    void onRowClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);
    }
}
