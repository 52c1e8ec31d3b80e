/*
 * Boolean checks on scroll state: whether an AppBarLayout is fully collapsed for a given offset,
 * and whether a RecyclerView is at its top or bottom.
 */
package com.melvitra.kcwc.util;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;

/**
 * Utility class for Scroll.
 */
public class ScrollUtils {

    public static boolean isNonNegative(int i) {
        return i >= 0;
    }

    public static boolean isCollapsed(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is compared by absolute value, e.g. a range of 300 with an offset of -300
        // counts as collapsed.
        return appBarLayout.getTotalScrollRange() == Math.abs(verticalOffset);
    }

    public static boolean isAtBottom(final RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }

        // Visible extent plus scrolled offset reaching the full range means the last content is on
        // screen; a null view counts as not at the bottom.
        return recyclerView.computeVerticalScrollExtent()
            + recyclerView.computeVerticalScrollOffset()
            >= recyclerView.computeVerticalScrollRange();
    }

    public static boolean isAtTop(RecyclerView recyclerView) {
        // Unlike isAtBottom there is no null check, so a null view throws.
        return recyclerView.computeVerticalScrollOffset() <= 0;
    }
}
