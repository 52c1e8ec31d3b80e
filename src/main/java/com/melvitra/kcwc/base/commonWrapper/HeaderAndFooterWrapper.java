/*
 * Puts header views before and footer views after the items of an inner RecyclerView adapter,
 * moving every inner position down by the header count. Each added header or footer gets its own
 * view type from a counter, and onCreateViewHolder looks the view up by that type. Change events
 * from the inner adapter are forwarded with the same offset, so the outer list stays in step.
 * Header and footer rows are never bound, and in grid or staggered layouts they take the whole
 * row.
 */
package com.melvitra.kcwc.base.commonWrapper;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.base.lvwrapper.GridSpanHelper;

/**
 * Wraps a RecyclerView adapter to show header views above its items and footer views below them.
 * Headers and footers take a full row in a grid.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header types count up from here and footer types from 200000. An inner adapter whose view
     * types fall in these ranges would have its rows taken for a header or footer, because
     * onCreateViewHolder checks the stored views first.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    /**
     * Keyed by view type. SparseArrayCompat keeps its keys sorted, and types only grow, so
     * keyAt(i) is the i-th view added, which getItemViewType relies on.
     */
    private final SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private final SparseArrayCompat<View> footViews = new SparseArrayCompat<>();
    private final RecyclerView.Adapter innerAdapter;
    /**
     * The counters are never reset, not even by the clear methods, so types are not reused after a
     * clear.
     */
    private int nextHeaderType = BASE_ITEM_TYPE_HEADER;
    private int nextFooterType = BASE_ITEM_TYPE_FOOTER;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
        // Listens to the inner adapter so that its notify calls reach the RecyclerView. Each
        // ranged event is moved down by the current header count; for example, an insert at inner
        // position 0 with 2 headers becomes an insert at 2.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are not translated; the whole list is refreshed instead.
                notifyDataSetChanged();
            }
        });
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooterViewPos(int position) {
        // Positions at or past headers plus items are footers; with 2 headers and 5 items, that is
        // position 7 and up.
        return position >= getHeadersCount() + getRealItemCount();
    }

    private int getRealItemCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header or footer type maps straight to a stored view, so the holder wraps that very
        // view instead of inflating one.
        View header = headerViews.get(viewType);
        if (header != null) {
            return ViewHolder.createViewHolder(parent.getContext(), detach(header));
        }
        View footer = footViews.get(viewType);
        if (footer != null) {
            return ViewHolder.createViewHolder(parent.getContext(), detach(footer));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * A view can have only one parent, and Android throws when a view that still has one is added
     * elsewhere. A header view shown before is therefore taken off its old parent first.
     */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // For a header position the type is the key of the position-th header; with headers
            // typed 100000 and 100001, position 1 gives 100001.
            return headerViews.keyAt(position);
        }
        if (isFooterViewPos(position)) {
            // The footer index is the position minus headers and items; with 2 headers and 5
            // items, position 8 is footer 1.
            return footViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        // Inner rows take the inner adapter's type for the position with the header offset
        // removed.
        return innerAdapter.getItemViewType(position - getHeadersCount());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are shown as they were added; only inner rows are bound, at the
        // inner position.
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Installs a span lookup on a grid layout. Header and footer rows take the full span
        // count; other rows keep the previous lookup's size, or 1 when there was none.
        GridSpanHelper.attachTo(innerAdapter, recyclerView, new GridSpanHelper.SpanSizeResolver() {
            @Override
            public int resolveSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup,
                                       int position) {
                int viewType = getItemViewType(position);
                if (headerViews.get(viewType) != null || footViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                }
                return oldLookup == null ? 1 : oldLookup.getSpanSize(position);
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The inner adapter is told first. Then, in a staggered grid, header and footer rows are
        // set to full span, matching the span lookup used for grids.
        innerAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    public void addHeaderView(View view) {
        // Nothing is notified here, so the RecyclerView shows the new row only after a later
        // refresh.
        headerViews.put(nextHeaderType++, view);
    }

    public void addFootView(View view) {
        footViews.put(nextFooterType++, view);
    }

    public void clearHeaderViews() {
        // The type counters are kept and no change is notified.
        headerViews.clear();
    }

    public void clearFootViews() {
        footViews.clear();
    }

    public void clearFooters() {
        clearFootViews();
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public int getFootersCount() {
        return footViews.size();
    }
}
