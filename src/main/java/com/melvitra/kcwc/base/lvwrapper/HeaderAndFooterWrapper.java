/*
 * Wraps a PositionDataBoundListAdapter and adds header and footer rows given as layout ids, placed
 * as [headers][adapter rows][footers]. Each layout id is stored under its own view type key, and
 * getItemViewType returns the key for a position. createBoundViewHolder inflates a fresh binding
 * from the mapped layout, so every holder gets its own copy. Other positions are shifted by the
 * header count and passed to the inner adapter. Header and footer rows get the full span count
 * from the resolver and are never bound with data.
 */
package com.melvitra.kcwc.base.lvwrapper;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melvitra.kcwc.base.PositionDataBoundListAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Title:带 Header Adapter
 */

public class HeaderAndFooterWrapper<T, V extends ViewDataBinding> extends RecyclerView.Adapter {

    /**
     * Header types start at 100000 and footer types at 200000; each added layout takes one more
     * than the highest key in use (or the base), so the third header gets 100002.
     */
    private static final int HEADER_VIEW_TYPE_BASE = 100000;
    private static final int FOOTER_VIEW_TYPE_BASE = HEADER_VIEW_TYPE_BASE * 2;

    /**
     * Maps view type keys to layout ids; keys stay sorted and new keys are appended, so key order
     * is display order.
     */
    private SparseArrayCompat<Integer> headerLayoutIds = new SparseArrayCompat<>();
    private SparseArrayCompat<Integer> footerLayoutIds = new SparseArrayCompat<>();
    private PositionDataBoundListAdapter adapter;
    /**
     * Null when the wrapper is built without an activity; then the parent's context supplies the
     * inflater.
     */
    private WeakReference<Activity> activityRef;

    /**
     * The activity is held weakly, and its layout inflater is used for header and footer layouts.
     */
    public HeaderAndFooterWrapper(Activity activity, PositionDataBoundListAdapter adapter) {
        this.adapter = adapter;
        activityRef = new WeakReference<>(activity);
    }

    public HeaderAndFooterWrapper(PositionDataBoundListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((DataBoundViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBoundViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachViewHolder((DataBoundViewHolder) holder);
    }


    public DataBoundViewHolder<V> createBoundViewHolder(ViewGroup parent, int viewType) {
        // Header and footer keys are checked first, so the inner adapter's view types must not
        // equal any key in use here.
        if (headerLayoutIds.get(viewType) != null) {
            // The layout must be a data-binding layout, since the holder is built from the
            // returned binding.
            V binding = DataBindingUtil.inflate(activityRef == null ? LayoutInflater.from(parent.getContext()) : activityRef.get().getLayoutInflater(), headerLayoutIds.get(viewType), parent, false);
            return new DataBoundViewHolder(binding);
        } else if (footerLayoutIds.get(viewType) != null) {
            V binding = DataBindingUtil.inflate(activityRef == null ? LayoutInflater.from(parent.getContext()) : activityRef.get().getLayoutInflater(), footerLayoutIds.get(viewType), parent, false);
            return new DataBoundViewHolder(binding);
        }
        return adapter.createBoundViewHolder(parent, viewType);
    }


    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerLayoutIds.keyAt(position);
        } else if (isFooterPosition(position)) {
            // Example: 3 headers, 0 adapter rows and 1 footer give 4 positions; position 3 is not
            // below the header count of 3 and is at least 3 + 0, so it is footer index 0.
            return footerLayoutIds.keyAt(position - getHeaderCount() - getAdapterItemCount());
        }
        return adapter.getItemViewType(position - getHeaderCount());
    }

    private int getAdapterItemCount() {
        return adapter.getItemCount();
    }


    /**
     * Bind the data to the ViewHolder.
     *
     * @param position (not the real data position, has shift)
     */
    public void bindViewHolder(DataBoundViewHolder<V> holder, int position) {
        if (isHeaderPosition(position)) {
            return;
        }
        if (isFooterPosition(position)) {
            return;
        }
        // For example, with 3 headers, position 4 binds inner item 1.
        adapter.bindViewHolder(holder, position - getHeaderCount());
    }


    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getAdapterItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        GridSpanHelper.attachTo(adapter, recyclerView, new GridSpanHelper.SpanSizeResolver() {
            @Override
            public int resolveSpanSize(GridLayoutManager layoutManager,
                                       GridLayoutManager.SpanSizeLookup spanSizeLookup,
                                       int position) {
                // Header and footer keys take the whole span count; other rows use the
                // spanSizeLookup argument, or 1 when it is null.
                int type = getItemViewType(position);
                if (headerLayoutIds.get(type) != null) {
                    return layoutManager.getSpanCount();
                }
                if (footerLayoutIds.get(type) != null) {
                    return layoutManager.getSpanCount();
                }
                if (spanSizeLookup != null) {
                    return spanSizeLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }


    public void attachViewHolder(DataBoundViewHolder<V> holder) {
        // The inner adapter hears about every attached holder before headers and footers are
        // singled out by layout position.
        adapter.onViewAttachedToWindow(holder);

        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            GridSpanHelper.setFullSpan3(holder);
        }
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    private boolean isFooterPosition(int position) {
        return position >= getHeaderCount() + getAdapterItemCount();
    }


    public void addHeaderLayout(int layoutId) {
        int size = headerLayoutIds.size();
        // Adding announces no change, so a layout added after display appears only once the
        // adapter is next notified; the same id may be added twice and then gets two keys.
        headerLayoutIds.put(size == 0 ? HEADER_VIEW_TYPE_BASE : headerLayoutIds.keyAt(size - 1) + 1, layoutId);
    }

    public void addFooterLayout(int layoutId) {
        int size = footerLayoutIds.size();
        footerLayoutIds.put(size == 0 ? FOOTER_VIEW_TYPE_BASE : footerLayoutIds.keyAt(size - 1) + 1, layoutId);
    }

    public void clearHeaders() {
        headerLayoutIds.clear();
        notifyDataSetChanged();
    }

    public void removeHeaderLayout(int layoutId) {
        int index = -1;
        // compare by value: boxed layout ids are not the same objects
        for (int i = 0; i < headerLayoutIds.size(); i++) {
            if (headerLayoutIds.valueAt(i) == layoutId) {
                index = i;
                break;
            }
        }
        // Only the first entry holding this id is removed and the other keys are kept; since new
        // keys come from the highest key in use, a removed key below the highest is not reused.
        if (index != -1) {
            headerLayoutIds.removeAt(index);
            notifyDataSetChanged();
        }
    }

    public void clearFooters() {
        footerLayoutIds.clear();
        notifyDataSetChanged();
    }

    public void removeFooterLayout(int layoutId) {
        int index = -1;
        // compare by value: boxed layout ids are not the same objects
        for (int i = 0; i < footerLayoutIds.size(); i++) {
            if (footerLayoutIds.valueAt(i) == layoutId) {
                index = i;
                break;
            }
        }
        // An id that is not found leaves index at -1 and sends no notification.
        if (index != -1) {
            footerLayoutIds.removeAt(index);
            notifyDataSetChanged();
        }
    }


    public int getHeaderCount() {
        return headerLayoutIds.size();
    }

    public int getFooterCount() {
        return footerLayoutIds.size();
    }

    public void setItems(List<T> items){
        // Item changes go to the inner adapter; header and footer positions follow its count.
        adapter.setItems(items);
    }

    public List<T> getItems() {

        return adapter.getItems2();
    }

}
