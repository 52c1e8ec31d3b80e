/*
 * Makes a ListView act as a nested-scrolling child under the support-library NestedScrollingChild
 * interface. Every nested-scrolling method forwards to one NestedScrollingChildHelper, which holds
 * the enabled flag and the current parent. A parent found by startNestedScroll is the one the
 * dispatch calls report to until stopNestedScroll clears it.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.util.AttributeSet;
import android.widget.ListView;

public class CoordinatorListView extends ListView implements NestedScrollingChild {

    private final NestedScrollingChildHelper nestedScrollingHelper;

    public CoordinatorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned before the enabling call below, since setNestedScrollingEnabled forwards to
        // this helper.
        nestedScrollingHelper = new NestedScrollingChildHelper(this);
        // Enabled only on API 21 and later; on older versions the helper keeps its default
        // disabled state, so the dispatch calls report nothing to a parent and return false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(true);
        }
    }

    /**
     * Set whether this ListView should support nested scrolling.
     *
     * @param enabled flag to indicate whether nested scrolling should be supported
     */
    @Override
    public void setNestedScrollingEnabled(final boolean enabled) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * Get whether this ListView supports nested scrolling.
     *
     * @return flag indicating whether nested scrolling is supported
     */
    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(final int axes) {
        return nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(final int dxConsumed, final int dyConsumed,
                                        final int dxUnconsumed, final int dyUnconsumed,
                                        final int[] offsetInWindow) {
        // Reports how much scroll this view used and how much was left over; the result is true
        // only if a parent received it, and offsetInWindow is filled with how far this view moved
        // on screen.
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(final int dx, final int dy, final int[] consumed,
                                           final int[] offsetInWindow) {
        // Offers the scroll to the parent first; on return consumed holds the parent's share, and
        // the result is true if the parent took any of it.
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(final float velocityX, final float velocityY,
                                       final boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(final float velocityX, final float velocityY) {
        // Lets the parent claim a fling before this list handles it; true means the parent
        // consumed it.
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
