/*
 * Wraps a CommonDataBoundListAdapter and shows header views before its rows and footer views after
 * them, in the order [headers][adapter rows][footers]. Each added view is stored under its own
 * view type key. getItemViewType turns a position into that key, and createBoundViewHolder turns
 * the key back into the view. All other positions are shifted by the header count and passed to
 * the inner adapter. The span resolver given to GridSpanHelper returns the full span count for
 * headers and footers, and header and footer rows are never bound with data.
 */
package com.melvitra.kcwc.base.lvwrapper;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Title:通用Header Adapter
 */

public class CommonHeaderAndFooterWrapper<T, V extends ViewDataBinding> extends RecyclerView.Adapter {

    /**
     * Header types start at 100000 and footer types at 200000; each added view takes one more than
     * the highest key in use (or the base when empty), so the third header gets 100002.
     */
    private static final int HEADER_VIEW_TYPE_BASE = 100000;
    private static final int FOOTER_VIEW_TYPE_BASE = HEADER_VIEW_TYPE_BASE * 2;

    /**
     * Keys are the view types handed out by addHeaderView, and values are the views;
     * SparseArrayCompat keeps keys sorted and new keys are always the highest, so key order is
     * display order.
     */
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    private CommonDataBoundListAdapter adapter;

    public CommonHeaderAndFooterWrapper(CommonDataBoundListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CommonViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBoundViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachViewHolder((CommonViewHolder) holder);
    }


    public CommonViewHolder<V> createBoundViewHolder(ViewGroup parent, int viewType) {
        // Header and footer keys are checked before delegating, so the inner adapter's view types
        // must not equal a key in use here, or its rows would get the header or footer view.
        if (headerViews.get(viewType) != null) {
            // A header view inflated through data binding keeps its binding on the holder; any
            // other view gets a holder with a null binding.
            V binding = DataBindingUtil.getBinding(headerViews.get(viewType));
            if (null != binding) {
                return new CommonViewHolder(binding);
            }
            return new CommonViewHolder(parent.getContext(), headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            V binding = DataBindingUtil.getBinding(footerViews.get(viewType));
            if (null != binding) {
                return new CommonViewHolder(binding);
            }
            return new CommonViewHolder(parent.getContext(), footerViews.get(viewType));
        }
        return adapter.createBoundViewHolder(parent, viewType);
    }


    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            // Example: 2 headers, 5 adapter rows and 1 footer give 8 positions; position 7 maps to
            // footer index 7 - 2 - 5 = 0, which is key 200000.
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
    public void bindViewHolder(CommonViewHolder<V> holder, int position) {
        if (isHeaderPosition(position)) {
            return;
        }
        if (isFooterPosition(position)) {
            return;
        }
        // Only adapter rows reach the inner adapter; for example, position 2 with 2 headers binds
        // inner item 0.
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
                // The type decides the span: header and footer keys take the whole row, other rows
                // use the spanSizeLookup argument, or 1 when it is null.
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


    public void attachViewHolder(CommonViewHolder<V> holder) {
        // The inner adapter is told about every attached holder, headers and footers included.
        adapter.onViewAttachedToWindow(holder);

        // The layout position is what separates header and footer holders from adapter rows here.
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
        // No change is announced here, so a view added after the list is shown appears only once
        // the adapter is next notified.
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
        // A view that was never added gives -1, and then nothing is removed or notified.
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

}
