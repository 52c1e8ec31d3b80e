package com.melvitra.kcwc.util;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps a refresh layout that wraps an app bar and a list enabled only when a drag should reach
 * it: the app bar is fully expanded (offset 0), or the list is scrolled to its bottom so that
 * load-more can fire. In between, the drag goes to the app bar and the list. Follows both the
 * app bar's offset and the list's scrolling.
 */
public class RefreshAppBarScrollListener extends RecyclerView.OnScrollListener
        implements AppBarLayout.OnOffsetChangedListener {

    private final View refreshLayout;
    private final RecyclerView recyclerView;
    private int appBarOffset;

    public RefreshAppBarScrollListener(AppBarLayout appBar, View refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        if (appBar != null) {
            appBar.addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        appBarOffset = verticalOffset;
        update();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        update();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        update();
    }

    private void update() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setEnabled(appBarOffset >= 0 || ScrollUtils.isAtBottom(recyclerView));
    }
}
