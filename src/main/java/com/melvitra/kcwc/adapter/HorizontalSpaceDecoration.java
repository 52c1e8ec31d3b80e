/*
 * Puts spacing on the right of every item, and also on the left of the first item, so a horizontal
 * row has the same gap at both ends and between items.
 */
package com.melvitra.kcwc.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right=spacing;
        if(parent.getChildAdapterPosition(view)==0) {//first item also gets left spacing
            outRect.left=spacing;
        }
    }


    public HorizontalSpaceDecoration(int spacing){
        this.spacing=spacing;
    }
}
