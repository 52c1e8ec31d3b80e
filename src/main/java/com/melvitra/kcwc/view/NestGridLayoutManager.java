/*
 * Measures a GridLayoutManager so the grid can size itself from its content. onMeasure calls
 * measureItem once per item, and each call writes into the shared childSize array. It adds one
 * child extent per row, or per column when horizontal, along the scroll direction, and takes the
 * cross extent from the first item. An EXACTLY spec overrides the computed value in either
 * direction. The result is stored in totalWidth and totalHeight and set as the measured size.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class NestGridLayoutManager extends GridLayoutManager {

    private int     totalWidth  = 0;
    private int     totalHeight = 0;
    /**
     * Scratch array reused by every measureItem call. Index 0 holds width plus left and right
     * margins, and index 1 holds height plus top and bottom margins. If a measurement throws, the
     * array keeps the previous values.
     */
    private int[]   childSize   = new int[2];


    public NestGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NestGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }


    public int getTotalWidth() {
        return totalWidth;
    };

    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
    };

    public int getTotalHeight() {
        return totalHeight;
    }

    public void setTotalHeight(int totalHeight) {
        this.totalHeight = totalHeight;
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        int itemCount = getItemCount();

        int columnCount = getSpanCount();

        // One child extent is added per span group, at i equal to 0, columnCount, twice
        // columnCount and so on. Example: vertical, 7 items, span 3, each child 100 by 50 with no
        // margins: i is 0, 3 and 6, so height is 150 and width is 100. With no items both stay 0
        // unless the spec is EXACTLY.
        for (int i = 0; i < itemCount; i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
            if (getOrientation() == HORIZONTAL) {
                if (i % columnCount == 0) {
                    width += childSize[0];

                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                if (i % columnCount == 0) {
                    height += childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }

        }
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        setTotalHeight(height);
        setTotalWidth(width);
        setMeasuredDimension(width, height);
    }

    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        if (position < getItemCount()) {
            try {
                // every item is measured from the view at position 0
                final View view = recycler.getViewForPosition(0);

                if (view != null) {
                    final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // getChildMeasureSpec combines the parent spec, this manager's padding and the
                    // child's layout width or height into the spec the view is measured with.
                    final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);

                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

                    // The view goes back to the recycler after measuring so later layout can reuse
                    // it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
