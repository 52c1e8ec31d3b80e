/*
 * Connects a SmartRefreshLayout to a PageController by registering itself in the constructor for
 * both refresh and load-more events. Load-more calls next, and refresh clears the no-more-data
 * flag before calling refresh.
 */
package com.melvitra.kcwc.pageloader.trigger;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.pageloader.PageController;

public class SmartRefreshTrigger implements OnLoadMoreListener, OnRefreshListener {

    PageController pageController;

    SmartRefreshLayout refreshLayout;
    public SmartRefreshTrigger(PageController controller,SmartRefreshLayout refreshLayout) {
        this.pageController = controller;
        this.refreshLayout =refreshLayout;
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
       // The boolean result of next is ignored here.
       pageController.next();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The no-more-data flag is reset first, so load-more works again after an earlier last
        // page.
        refreshLayout.setNoMoreData(false);
        pageController.refresh();
    }
}
