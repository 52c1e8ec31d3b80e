/*
 * Gives every list item a bottom gap of the given spacing and a left gap of the same size, except
 * items at even layout positions, which get no left gap.
 */
package com.melvitra.kcwc.adapter.search;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距:偶数位置左侧不留间距
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public ItemDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.bottom = spacing;

        // Position 0 gets left 0 and bottom spacing, position 1 gets left and bottom spacing,
        // position 2 gets left 0 again.
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.left = 0;
        }

    }

}
