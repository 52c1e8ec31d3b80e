/*
 * Draws grid divider lines for a RecyclerView using the theme's listDivider drawable, and reserves
 * room for them through item offsets. The constructor reads the drawable once. getItemOffsets then
 * uses the span count and the last-row and last-column checks to give each position a right and a
 * bottom gap sized to the drawable's intrinsic width and height. onDraw paints, for every attached
 * child, one strip under it and one strip to its right. Edge cells are treated differently only
 * through their offsets, not in drawing.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 用系统 listDivider 为网格布局的 RecyclerView 绘制分割线
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Single-attribute array, so obtainStyledAttributes returns the themed divider at index 0.
     */
    private static final int[] ATTRS = new int[] {
            android.R.attr.listDivider
    };

    /**
     * Its intrinsic width sets the thickness of the strips right of items, and its intrinsic
     * height sets the thickness of the strips below them.
     */
    private Drawable divider;

    public DividerGridItemDecoration(Context context) {
        // Resolves the attribute against the context's current theme; the TypedArray must be
        // recycled after reading, as done below.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Strips below items are painted before strips to the right, so where they cross, the
        // right-hand strip is drawn on top.
        drawVerticalDividers(c, parent);
        drawHorizontalDividers(c, parent);
    }

    /**
     * Returns the span count for a grid or staggered grid manager, or -1 for any other manager.
     * The -1 never reaches the modulo arithmetic, because isLastRow and isLastColumn return false
     * for other managers before using it.
     */
    private int getSpanCount2(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * 画水平分割线
     */
    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        // Only currently attached children are visited, so items not laid out get no divider
        // painted.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip spans the child's margin box horizontally plus one divider width, so it
            // also covers the corner where it meets the right-hand strip. Example: left 0, right
            // 100, bottom 200, no margins, 2x2 divider gives bounds (0, 200, 102, 202).
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            // One drawable instance is shared across all children, so its bounds are reset before
            // each draw.
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * 画垂直分割线
     */
    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip covers the child's height including its top and bottom margins, and starts
            // just past the right margin.
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

    }

    /**
     * In a grid or vertical staggered grid, items fill rows left to right, so each position whose
     * pos + 1 is a multiple of spanCount ends a row on the right; with span 3 these are 2, 5 and
     * 8. A horizontal staggered grid fills columns instead, so its last column is the final group
     * of up to spanCount items.
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                // Example: 10 items and span 3 give 10 - 1 = 9, so only position 9 counts. With 9
                // items the bound is 6 and positions 6 to 8 match.
                return pos >= childCount - ((childCount - 1) % spanCount + 1);
            }
        }
        return false;
    }

    /**
     * In a grid or vertical staggered grid, the last row is the final group of up to spanCount
     * positions. In a horizontal staggered grid, each column holds spanCount items top to bottom,
     * so each position whose pos + 1 is a multiple of spanCount sits on the bottom row.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Example: 10 items in 3 columns give 10 - ((10 - 1) % 3 + 1) = 9, so only position 9
            // counts as the last row. With 9 items the bound is 6 and positions 6 to 8 match.
            if (pos >= childCount - ((childCount - 1) % spanCount + 1)) {// 如果是最后一行，则不需要绘制底部
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos >= childCount - ((childCount - 1) % spanCount + 1)) {// 如果是最后一行，则不需要绘制底部
                    return true;
                }
            } else {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一行，则不需要绘制底部
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The item count comes from the adapter, not from attached children, so row and column tests
     * use the whole data set. The last-row test runs first, so an item that is both in the last
     * row and the last column keeps its right gap. With 9 items in 3 grid columns, position 8 gets
     * (0, 0, width, 0).
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        final int spanCount = getSpanCount2(parent);
        // Requires an adapter to be set on the RecyclerView.
        final int childCount = parent.getAdapter().getItemCount();
        if (isLastRow(parent, itemPosition, spanCount, childCount)) {// 如果是最后一行，则不需要绘制底部
            // Last-row items get no bottom gap but keep the right gap.
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount)) {// 如果是最后一列，则不需要绘制右边
            // Last-column items get only the bottom gap.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }
}
