/*
 * Swaps a GridLayoutManager's span-size lookup for one that asks a caller-supplied resolver, and
 * gives the resolver the previous lookup so it can fall back to it. A separate static method sets
 * the full-span flag on a holder's layout params when the list uses a staggered grid.
 */
package com.melvitra.kcwc.base.lvwrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

public class GridSpanHelper {

    public interface SpanSizeResolver {
        int resolveSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    public static void attachTo(RecyclerView.Adapter adapter,
                                RecyclerView recyclerView,
                                final SpanSizeResolver resolver) {
        // The given adapter's own attach callback runs first, before any lookup is wrapped.
        adapter.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The lookup is captured before it is replaced, so the new lookup can defer to it.
            // Calling attachTo twice wraps the first wrapper.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return resolver.resolveSpanSize(gridLayoutManager, spanSizeLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }


    public static void setFullSpan3(RecyclerView.ViewHolder holder) {
        // For StaggeredGridLayoutManager
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Plain and GridLayoutManager params are left unchanged, because only staggered items
        // carry a full-span flag.
        if (layoutParams == null || !(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        p.setFullSpan(true);
    }

}
