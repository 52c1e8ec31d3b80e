/*
 * Wraps a PositionDataBoundListAdapter and shows header views before its rows and footer views
 * after them, in the order [headers][adapter rows][footers]. Each view is stored under its own
 * view type key, which getItemViewType returns for its position. createBoundViewHolder looks the
 * key up and wraps the view in a DataBoundViewHolder with no binding. Other positions are shifted
 * by the header count and handed to the inner adapter. Headers and footers get the full span count
 * from the resolver and are never bound with data, and item list calls are forwarded to the inner
 * adapter.
 */
package com.melvitra.kcwc.base.lvwrapper;

import android.databinding.ViewDataBinding;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.base.PositionDataBoundListAdapter;

import java.util.List;

/**
 * Title:通用带Header Adapter
 */

public class HeaderAndFooterViewWrapper<T, V extends ViewDataBinding> extends RecyclerView.Adapter {

    /**
     * Header types start at 100000 and footer types at 200000; each added view takes one above
     * the highest key in use (or the base when empty), so the second footer gets 200001.
     */
    private static final int HEADER_VIEW_TYPE_BASE = 100000;
    private static final int FOOTER_VIEW_TYPE_BASE = HEADER_VIEW_TYPE_BASE * 2;

    /**
     * Keys are the view types given out by addHeaderView; they stay sorted and new ones are the
     * highest, so the order of keys is the order in which headers are shown.
     */
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    private PositionDataBoundListAdapter adapter;

    public HeaderAndFooterViewWrapper(PositionDataBoundListAdapter adapter) {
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
        // Header and footer keys are matched first, so inner view types equal to a key in use here
        // would get the header or footer view instead.
        if (headerViews.get(viewType) != null) {
            // Header and footer holders always get a null binding, even for views inflated through
            // data binding.
            return new DataBoundViewHolder(headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return new DataBoundViewHolder(footerViews.get(viewType));
        }
        return adapter.createBoundViewHolder(parent, viewType);
    }


    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            // Example: 1 header, 3 adapter rows and 2 footers give 6 positions; position 5 is
            // footer index 5 - 1 - 3 = 1, which is key 200001 when both footers were added to an
            // empty set.
            return footerViews.keyAt(position - getHeaderCount() - getAdapterItemCount());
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
        // For example, with 1 header, position 1 binds inner item 0.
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
                // Full span for header and footer keys; other rows use the spanSizeLookup
                // argument, or 1 when it is null.
                int type = getItemViewType(position);
                if (headerViews.get(type) != null) {
                    return layoutManager.getSpanCount();
                }
                if (footerViews.get(type) != null) {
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
        // Every attached holder is reported to the inner adapter before the header and footer
        // check.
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


    public void addHeaderView(View view) {
        // Nothing is notified here; a view added after display appears only when the adapter is
        // next notified.
        headerViews.put(headerViews.size() == 0 ? HEADER_VIEW_TYPE_BASE
                : headerViews.keyAt(headerViews.size() - 1) + 1, view);
    }

    public void addFooterView(View view) {
        footerViews.put(footerViews.size() == 0 ? FOOTER_VIEW_TYPE_BASE
                : footerViews.keyAt(footerViews.size() - 1) + 1, view);
    }

    public void clearHeaders() {
        headerViews.clear();
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        // A view that is not present gives -1, so nothing is removed or notified.
        int index = headerViews.indexOfValue(view);
        if (index != -1) {
            headerViews.removeAt(index);
            notifyDataSetChanged();
        }
    }

    public void clearFooters() {
        footerViews.clear();
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        int index = footerViews.indexOfValue(view);
        if (index != -1) {
            footerViews.removeAt(index);
            notifyDataSetChanged();
        }
    }


    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public void setItems(List<T> items) {
        // Header and footer positions follow adapter.getItemCount, so they shift as the list
        // changes.
        adapter.setItems(items);
    }

    public List<T> getItems() {
        return adapter.getItems2();
    }

    public void addItems(List<T> items){
        adapter.replaceItems(items);
    }

    public void removeItems(List<T> items){
        adapter.appendItems(items);
    }

}
