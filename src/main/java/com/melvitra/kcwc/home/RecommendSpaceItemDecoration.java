/*
 * Adds a fixed gap below each RecyclerView item and no space on the other three sides.
 */
package com.melvitra.kcwc.home;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecommendSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = 0;
        outRect.right = 0;
        // spacing only below each item
        outRect.bottom = spacing;
        outRect.top = 0;
    }

    public RecommendSpaceItemDecoration(int space) {
        this.spacing = space;
    }
}
