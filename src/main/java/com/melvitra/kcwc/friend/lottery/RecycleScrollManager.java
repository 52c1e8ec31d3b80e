package com.melvitra.kcwc.friend.lottery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A vertical list that scrolls round: after the last item the first one follows again, so the
 * sponsor ticker that the screen scrolls by a step each second never runs out of rows.
 */
public class RecycleScrollManager extends RecyclerView.LayoutManager {
    /** Adapter position of the first laid-out child. */
    private int firstPosition;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            firstPosition = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        int top = getChildCount() > 0 ? getDecoratedTop(getChildAt(0)) : getPaddingTop();
        firstPosition = firstPosition % getItemCount();
        detachAndScrapAttachedViews(recycler);
        int position = firstPosition;
        while (top < getHeight() - getPaddingBottom()) {
            top += addRow(recycler, position, top, false);
            position = (position + 1) % getItemCount();
        }
    }

    /** Adds the row of position at top (or ending at top when above), returns its height. */
    private int addRow(RecyclerView.Recycler recycler, int position, int top, boolean above) {
        View view = recycler.getViewForPosition(position);
        if (above) {
            addView(view, 0);
        } else {
            addView(view);
        }
        measureChildWithMargins(view, 0, 0);
        int height = getDecoratedMeasuredHeight(view);
        int width = getDecoratedMeasuredWidth(view);
        int rowTop = above ? top - height : top;
        layoutDecorated(view, getPaddingLeft(), rowTop, getPaddingLeft() + width, rowTop + height);
        return height;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        int count = getItemCount();
        if (dy > 0) {
            View last = getChildAt(getChildCount() - 1);
            int lastPosition = (firstPosition + getChildCount() - 1) % count;
            int bottom = getDecoratedBottom(last);
            while (bottom - dy < getHeight() - getPaddingBottom()) {
                lastPosition = (lastPosition + 1) % count;
                bottom += addRow(recycler, lastPosition, bottom, false);
            }
        } else {
            int top = getDecoratedTop(getChildAt(0));
            while (top - dy > getPaddingTop()) {
                firstPosition = (firstPosition - 1 + count) % count;
                top -= addRow(recycler, firstPosition, top, true);
            }
        }
        offsetChildrenVertical(-dy);
        // Recycle the rows that left the screen.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getDecoratedTop(child) > getHeight()) {
                removeAndRecycleView(child, recycler);
            }
        }
        while (getChildCount() > 1 && getDecoratedBottom(getChildAt(0)) < 0) {
            removeAndRecycleView(getChildAt(0), recycler);
            firstPosition = (firstPosition + 1) % count;
        }
        return dy;
    }
}
