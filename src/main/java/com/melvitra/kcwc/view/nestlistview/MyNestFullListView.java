/*
 * Adds a second click listener whose callback receives this subclass type, so callers need no
 * cast. Its setter overloads the base setter by parameter type, and the two listeners are stored
 * separately.
 */
package com.melvitra.kcwc.view.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * NestFullListView whose row clicks are reported to a listener that receives this view type.
 */
public class MyNestFullListView extends NestFullListView {
    private OnItemClickListener onItemClickListener;

    public MyNestFullListView(Context context) {
        super(context);
    }

    public MyNestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    void onRowClick(View view, int position) {
        // The base class runs first, so a listener set through the base setter fires before this
        // one, and each hears every row click.
        super.onRowClick(view, position);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MyNestFullListView parent, View view, int position);
    }
}
