package com.melvitra.kcwc.view.hivemanager;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

/**
 * Holds a layout manager and receives scroll callbacks.
 *
 * Use {@link #create(RecyclerView.LayoutManager)} if you do not need to listen to scrolls.
 */

public abstract class  HiveScrollHelper {

    /**
     * Mirrors OrientationHelper so that HiveDrawable can compare orientations against these
     * values.
     */
    static final int ORIENTATION_HORIZONTAL = OrientationHelper.HORIZONTAL;
    static final int ORIENTATION_VERTICAL = OrientationHelper.VERTICAL;

    RecyclerView.LayoutManager layoutManager;

    public HiveScrollHelper(RecyclerView.LayoutManager layoutManager){
        this.layoutManager = layoutManager;
    }

    /**
     * Returns a helper whose onScroll ignores every position. Use it when only the layout manager
     * needs to be held.
     */
    public static HiveScrollHelper create(RecyclerView.LayoutManager layoutManager) {
        return new HiveScrollHelper(layoutManager) {
            @Override
            public void onScroll(int position) {

            }
        };
    }

    /**
     * Receives the position after a scroll. Subclasses decide what to do with it.
     */
    public abstract void onScroll(int position);

}
