package com.melvitra.kcwc.pageloader.trigger;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d_2;
import com.melvitra.kcwc.pageloader.PageController;

/**
 * Links a SmartRefreshLayout to a PageController through both listener types.
 */
public class SmartRefreshTrigger implements b_2, d_2 {

    PageController pageController;

    SmartRefreshLayout refreshLayout;
    public SmartRefreshTrigger(PageController controller,SmartRefreshLayout refreshLayout) {
        this.pageController = controller;
        this.refreshLayout =refreshLayout;
        // The casts choose which overload of a(...) receives this object.
        refreshLayout.a((d_2) this);
        refreshLayout.a((b_2) this);

    }
    @Override
    public void a(@NonNull j refreshlayout) {
       pageController.next();
    }

    @Override
    public void b(@NonNull j refreshlayout) {
        // Runs before refresh() starts reloading.
        refreshLayout.s(false);
        pageController.refresh();
    }
}
