/*
 * Keeps this ViewGroup's children in step with a ListAdapter: setAdapter moves one shared
 * DataSetObserver to the new adapter and refills, and each refill drops every child and asks the
 * adapter for a fresh view per position. Subclasses only measure and lay out the children they are
 * given.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A ViewGroup of an adapter's views, one for each position, rebuilt when the adapter's data
 * changes (and, where refillOnInvalidated, when it is invalidated); subclasses lay them out.
 */
public abstract class AdapterLayout extends ViewGroup {

    /**
     * Fixed at construction; when false, onInvalidated leaves the current children in place.
     */
    private final boolean refillOnInvalidated;
    private ListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            if (refillOnInvalidated) {
                fill();
            }
        }
    };

    protected AdapterLayout(Context context, AttributeSet attrs, boolean refillOnInvalidated) {
        super(context, attrs);
        this.refillOnInvalidated = refillOnInvalidated;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the old adapter's later notifications from refilling this view
        // with the new adapter's data.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Runs even for a null adapter, so clearing the adapter also removes all children.
        fill();
    }

    private void fill() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // No view is ever passed back for reuse, so each refill inflates or builds every item
            // view again.
            addView(adapter.getView(i, null, this));
        }
    }
}
