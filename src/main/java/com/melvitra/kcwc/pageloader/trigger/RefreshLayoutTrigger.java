/*
 * Connects a BGARefreshLayout to a PageController by installing itself as the layout's delegate. A
 * pull-down refresh becomes a refresh call, and a load-more gesture becomes a next call.
 */
package com.melvitra.kcwc.pageloader.trigger;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.pageloader.PageController;

public class RefreshLayoutTrigger implements BGARefreshLayout.BGARefreshLayoutDelegate {
    BGARefreshLayout refreshLayout;
    PageController pageController;

    public RefreshLayoutTrigger(BGARefreshLayout refreshLayout, PageController pageController) {
        this.refreshLayout = refreshLayout;
        this.refreshLayout.setDelegate(this);
        this.pageController = pageController;

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageController.refresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The layout receives next's boolean and uses it to decide whether to enter its load-more
        // state.
        return pageController.next();
    }
}
