package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base for list adapters that bind each row through data binding. A row view is inflated once with
 * layoutId and later recovered from a recycled view with DataBindingUtil.getBinding. Subclasses
 * fill rows in bindItem. setItems swaps the list and redraws.
 */
public abstract class DataBindingAdapter<T, DB extends ViewDataBinding> extends BaseAdapter {

    protected final int                 layoutId;
    protected       LayoutInflater      inflater;
    protected       Context             context;
    protected       List<T>             items;
    private         static final String TAG = DataBindingAdapter.class.getSimpleName();


    public List<T> getItems() {
        return items;
    }

    /**
     * Both constructors do the same work; only the argument order differs.
     */
    public DataBindingAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
    }

    public DataBindingAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
    }


    @Override
    public int getCount() {
        // A null list reports no rows, so getItem and getView are not reached for it.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever the list is reordered.
        return position;
    }

    @SuppressWarnings ("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding;

        if (convertView == null) {
            // No parent is passed, so the root's XML layout attributes are not resolved against
            // the list.
            binding = DataBindingUtil.inflate(inflater, layoutId, null,
                    false);
        } else {
            // This works only because every row view handed back is a binding root this adapter
            // created.
            binding = DataBindingUtil.getBinding(convertView);
        }

        // The unchecked cast requires DB to be the binding class generated for layoutId.
        bindItem((DB) binding, getItem(position), position);

        return binding.getRoot();
    }


    public abstract void bindItem(DB binding, T item, int position);

    public void setItems(List<T> items) {
        // Stores the given list reference and asks the AdapterView to rebind all rows.
        this.items = items;
        this.notifyDataSetChanged();
    }

}
