/*
 * Adds spacing pixels on the left, right and bottom of each RecyclerView item, and on the top of
 * the item at adapter position 0 only.
 */
package com.melvitra.kcwc.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 拉开间距的实现接口
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration
{
    private int spacing;

    public SpaceItemDecoration(int spacing)
    {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        // Other items keep the top of 0 set by the super call, so the item above supplies the gap.
        if (parent.getChildAdapterPosition(view) == 0)
        {
            outRect.top = spacing;
        }
    }
}
