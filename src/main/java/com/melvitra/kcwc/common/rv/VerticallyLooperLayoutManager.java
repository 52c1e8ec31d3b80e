/*
 * Lays out children top to bottom and, while scrolling, adds items at the edge coming into view.
 * Positions are taken modulo the item count, so the last item is followed by the first.
 * onLayoutChildren places a first screenful starting from the current top child, and
 * scrollVerticallyBy then fills, shifts and recycles. fill reads the first and last child as the
 * top and bottom edges, so children must stay in on-screen order.
 */
package com.melvitra.kcwc.common.rv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A vertical list that wraps around: after the last item comes the first again, in both
 * directions, so a short list can scroll (or be scrolled by code) without end.
 */
public class VerticallyLooperLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() <= 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }
        // Pre-layout is skipped, and the real pass lays everything out.
        if (state.isPreLayout()) {
            return;
        }
        int top = getPaddingTop();
        int position = 0;
        if (getChildCount() > 0) {
            View anchor = getChildAt(0);
            // Relayout keeps the current top item and its offset. The modulo keeps the position
            // valid if the list shrank: position 7 with 5 items restarts at item 2.
            position = Math.max(0, getPosition(anchor)) % getItemCount();
            top = getDecoratedTop(anchor);
        }
        detachAndScrapAttachedViews(recycler);
        int bottomLimit = getHeight() - getPaddingBottom();
        // Fills the visible height once; a list shorter than the view is shown once, not repeated.
        int placed = 0;
        // With no usable height (bottom limit at or above the top padding), each item is placed
        // once. Otherwise placing stops at the bottom edge or after one of each item.
        while ((bottomLimit <= getPaddingTop() ? placed < getItemCount() : top < bottomLimit)
                && placed < getItemCount()) {
            View child = addAndMeasure(recycler, position, -1);
            int height = getDecoratedMeasuredHeight(child);
            layoutDecorated(child, getPaddingLeft(), top, getPaddingLeft() + getDecoratedMeasuredWidth(child), top + height);
            top += height;
            position = (position + 1) % getItemCount();
            placed++;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        // Filling before the offset adds the views that the shift is about to bring into view.
        fill(dy, recycler);
        offsetChildrenVertical(-dy);
        recycleOutOfBounds(recycler);
        // The whole dy is always reported as consumed, since the list has no end to stop at.
        return dy;
    }

    /** Adds items at the edge the list moves towards, wrapping round at either end. */
    private void fill(int dy, RecyclerView.Recycler recycler) {
        int count = getItemCount();
        if (dy > 0) {
            while (true) {
                View last = getChildAt(getChildCount() - 1);
                int bottom = getDecoratedBottom(last);
                // Stops once the last bottom, after moving up by dy, still reaches the bottom
                // edge. With height 1000, bottom 980 and dy 50, that gives 930, so another item is
                // added at 980.
                if (bottom - dy >= getHeight() - getPaddingBottom()) {
                    break;
                }
                int next = (getPosition(last) + 1) % count;
                View child = addAndMeasure(recycler, next, -1);
                layoutDecorated(child, getPaddingLeft(), bottom, getPaddingLeft() + getDecoratedMeasuredWidth(child),
                        bottom + getDecoratedMeasuredHeight(child));
            }
        } else {
            while (true) {
                View first = getChildAt(0);
                int top = getDecoratedTop(first);
                if (top - dy <= getPaddingTop()) {
                    break;
                }
                // Adding count before the modulo keeps the result non-negative, so from item 0 of
                // 5 the previous is 4.
                int previous = (getPosition(first) - 1 + count) % count;
                // Inserted at index 0, so child order stays top to bottom.
                View child = addAndMeasure(recycler, previous, 0);
                layoutDecorated(child, getPaddingLeft(), top - getDecoratedMeasuredHeight(child),
                        getPaddingLeft() + getDecoratedMeasuredWidth(child), top);
            }
        }
    }

    private View addAndMeasure(RecyclerView.Recycler recycler, int position, int index) {
        View child = recycler.getViewForPosition(position);
        if (index < 0) {
            addView(child);
        } else {
            addView(child, index);
        }
        measureChildWithMargins(child, 0, 0);
        return child;
    }

    private void recycleOutOfBounds(RecyclerView.Recycler recycler) {
        // Walks backwards, so removing a child does not shift the indexes still to visit.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getDecoratedBottom(child) < getPaddingTop() || getDecoratedTop(child) > getHeight() - getPaddingBottom()) {
                removeAndRecycleView(child, recycler);
            }
        }
    }
}
