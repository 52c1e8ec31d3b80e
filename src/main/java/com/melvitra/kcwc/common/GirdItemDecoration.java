/*
 * Spaces grid items evenly. Outer columns get edgeSpacing at the outer edge, inner gaps are split
 * in half between neighbours, and every item gets bottomSpacing below and nothing above. Instances
 * are built only through Builder, whose values default to 0.
 */
package com.melvitra.kcwc.common;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GirdItemDecoration extends RecyclerView.ItemDecoration {
    Builder params;

    private GirdItemDecoration(Builder builder) {
        params = builder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) return;
        // Any layout manager other than GridLayoutManager counts as one column, so both sides of
        // each item get edgeSpacing.
        int columnCount = 1;
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            columnCount = gridLayoutManager.getSpanCount();
        }

        outRect.left = params.edgeSpacing;
        outRect.right = outRect.left;
        // Each inner edge takes half the spacing, so two neighbours add up to the full gap. With
        // spacing 20 and edgeSpacing 16 in 3 columns, column 0 gets 16 and 10, column 1 gets 10
        // and 10, and column 2 gets 10 and 16. An odd spacing such as 15 yields a gap of 14
        // through integer division.
        int halfSpacing = params.spacing / 2;
        int position = parent.getChildLayoutPosition(view);
        // The column is the position modulo the span count, which matches the grid only while each
        // item spans one column.
        final int column = position % columnCount; // item column
        if (column < columnCount - 1) {
            outRect.right = halfSpacing;
        }
        if (column > 0) {
            outRect.left = halfSpacing;
        }
        outRect.bottom = params.bottomSpacing;
        outRect.top = 0;
    }

    public static final class Builder {
        private int edgeSpacing = 0;
        private int spacing = 0;
        private int bottomSpacing = 0;

        public Builder setEdgeSpacing(int edgeSpacing) {
            this.edgeSpacing = edgeSpacing;
            return this;
        }

        public Builder setSpacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder setBottomSpacing(int bottomSpacing) {
            this.bottomSpacing = bottomSpacing;
            return this;
        }


        public GirdItemDecoration build() {
            return new GirdItemDecoration(this);
        }
    }
}
