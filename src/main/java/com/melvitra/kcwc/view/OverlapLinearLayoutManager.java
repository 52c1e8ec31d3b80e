package com.melvitra.kcwc.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays a short row (or column) of items out so that each overlaps the one before it, like a stack
 * of avatars: each item starts ratio of the previous item's size after it. The mode says whether
 * the first item is drawn above the last or below it. All items are laid out; it does not scroll.
 */
public class OverlapLinearLayoutManager extends RecyclerView.LayoutManager {

    public enum OverlapMode {
        FIRST_ABOVE_LAST,
        FIRST_BELOW_LAST
    }

    private final int orientation;
    private final OverlapMode mode;
    private final float ratio;

    /**
     * @param orientation LinearLayoutManager.HORIZONTAL or VERTICAL
     * @param ratio       the part of each item that shows before the next one covers it, 0..1
     */
    public OverlapLinearLayoutManager(int orientation, OverlapMode mode, float ratio) {
        this.orientation = orientation;
        this.mode = mode;
        this.ratio = ratio;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            views[i] = recycler.getViewForPosition(i);
        }
        // Later-added children draw on top, so the add order sets which end is above.
        for (int k = 0; k < count; k++) {
            int i = mode == OverlapMode.FIRST_ABOVE_LAST ? count - 1 - k : k;
            addView(views[i]);
            measureChildWithMargins(views[i], 0, 0);
        }
        int offset = orientation == LinearLayoutManager.HORIZONTAL ? getPaddingLeft() : getPaddingTop();
        for (int i = 0; i < count; i++) {
            View view = views[i];
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                layoutDecorated(view, offset, getPaddingTop(), offset + w, getPaddingTop() + h);
                offset += (int) (w * ratio);
            } else {
                layoutDecorated(view, getPaddingLeft(), offset, getPaddingLeft() + w, offset + h);
                offset += (int) (h * ratio);
            }
        }
    }
}
