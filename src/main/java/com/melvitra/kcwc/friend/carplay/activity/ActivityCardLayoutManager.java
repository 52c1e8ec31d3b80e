/*
 * Lays out RecyclerView items as a stack of cards pinned to the top-left corner, each spanning the
 * full width. Every layout pass first scraps all attached views, then adds views from the highest
 * position down to position 0. As a result, position 0 is added last and drawn on top. When there
 * is more than one item, only positions 1 and 0 are laid out.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ActivityCardLayoutManager extends RecyclerView.LayoutManager {

    public static final int STACK_SIZE = 12;
    /**
     * Serves both as the threshold that picks the two-card branch and as the divisor in the
     * translation formulas.
     */
    public static final int MAX_VISIBLE_ITEMS = 1;
    public static final int PAGE_SPACING = 1;
    public static final float SCALE_DECREMENT = .1f;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Scrapping first means each pass rebuilds the children from scratch rather than keeping
        // stale ones attached.
        detachAndScrapAttachedViews(recycler);
        final int itemCount = getItemCount();
        if (itemCount > MAX_VISIBLE_ITEMS) {
            // For example, with 5 items, only positions 1 and then 0 are laid out, and positions 2
            // to 4 get no view.
            for (int position = 1; position >= 0; position--) {
                final View view = recycler.getViewForPosition(position);
                addView(view);
                measureChildWithMargins(view, 0, 0);

                final int widthSpace = getWidth();
                final int heightSpace = getHeight();
                final int width = getDecoratedMeasuredWidth(view);
                final int height = getDecoratedMeasuredHeight(view);
                // The bottom edge is the measured height plus margins, so a child never stretches
                // to the parent's height.
                layoutDecoratedWithMargins(view, 0, 0, widthSpace, getDecoratedHeightWithMargins(view));

                if (position == 1) {
                    // Here position - 1 is 0, so the offset is 1*0*h/1 = 0 for any height, and the
                    // card sits exactly under position 0.
                    view.setTranslationY(PAGE_SPACING * (position - 1) * view.getMeasuredHeight() / MAX_VISIBLE_ITEMS);
                } else if (position > 0) {
                    view.setTranslationY(PAGE_SPACING * position * view.getMeasuredHeight() / MAX_VISIBLE_ITEMS);
                }

            }
        } else {
            // With 0 items this loop never runs; with 1 item it lays out only position 0.
            for (int position = (itemCount - 1); position >= 0; position--) {
                final View view = recycler.getViewForPosition(position);
                addView(view);
                measureChildWithMargins(view, 0, 0);

                final int widthSpace = getWidth();
                final int heightSpace = getHeight();
                final int width = getDecoratedMeasuredWidth(view);
                final int height = getDecoratedMeasuredHeight(view);
                layoutDecoratedWithMargins(view, 0, 0, widthSpace, getDecoratedHeightWithMargins(view));

                if (position > 0) {
                    view.setTranslationY(PAGE_SPACING * position * view.getMeasuredHeight() / MAX_VISIBLE_ITEMS);
                }

            }
        }
    }

    public int getDecoratedHeightWithMargins(View child) {
        final RecyclerView.LayoutParams lp =
                (RecyclerView.LayoutParams) child.getLayoutParams();
        // For example, a decorated height of 300 with top and bottom margins of 8 returns 316.
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }


}
