/*
 * Base list row that stores context, data, adapter and position in its constructor and then calls
 * initChildViews and bindListeners once. Later, bindData swaps in new data and a new position and
 * calls updateViews.
 */
package com.melvitra.kcwc.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public abstract class ListViewBaseRow<T> extends LinearLayout {

    protected LayoutInflater inflater;
    protected Context context;
    protected Activity activity;
    protected int position;
    protected T data;
    protected BaseAdapter adapter;

    public ListViewBaseRow(Context context, T data, BaseAdapter adapter, int position) {
        super(context);
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity)context;
        this.data = data;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        // This runs inside the superclass constructor, before a subclass's own field initializers
        // have run, so initChildViews and bindListeners must not rely on those fields.
        setup();
    }

    private void setup() {
        initChildViews();
        bindListeners();
    }

    /**
     * The constructor does not call updateViews, so the first data is shown only once bindData
     * runs; GenericListAdapter calls it right after creating a row.
     */
    public void bindData(T data, int position) {
        this.data = data;
        this.position = position;
        updateViews();
    }

    protected abstract void initChildViews();

    protected abstract void bindListeners();

    protected abstract void updateViews();

}
