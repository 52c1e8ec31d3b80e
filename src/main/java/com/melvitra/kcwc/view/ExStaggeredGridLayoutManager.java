/*
 * A StaggeredGridLayoutManager that allows horizontal scrolling only once more child views are
 * attached than a set threshold.
 */
package com.melvitra.kcwc.view;

import android.support.v7.widget.StaggeredGridLayoutManager;

public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    int scrollThreshold;

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super( spanCount, orientation );
    }

    public ExStaggeredGridLayoutManager(int spanCount, int orientation, int scrollThreshold) {
        super( spanCount, orientation );
        this.scrollThreshold = scrollThreshold;
    }

    @Override
    public boolean canScrollHorizontally() {

        // A threshold of 0, the default from the two-argument constructor, turns horizontal
        // scrolling off; with threshold 3 and four attached children the superclass decides, and
        // its answer still depends on orientation. getChildCount counts attached views, not
        // adapter items.
        if (scrollThreshold > 0 && getChildCount() > scrollThreshold) {
                return super.canScrollHorizontally();
        }
        return false;

    }

    public void setScrollThreshold(int scrollThreshold) {
        this.scrollThreshold = scrollThreshold;
    }
}
