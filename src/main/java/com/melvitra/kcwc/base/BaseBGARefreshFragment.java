/*
 * Fragment base for a paged, pull-to-refresh list, driven like the activity version through
 * updateData and setData. setData first dismisses the loading dialog and stops refresh animations.
 * It then uses loadedPageIndex to ignore a second delivery for a page above 1, rebuilds or appends
 * items, and reports empty or has-data. refresh resets both the page index and that guard before
 * fetching page 1.
 */
package com.melvitra.kcwc.base;

import android.support.annotation.CallSuper;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBGARefreshFragment extends BaseFragment {
    public ArrayList<Object> items = new ArrayList<>();

    /**
     * Page most recently applied by setData. -1 means none, so the first delivery after refresh
     * always passes.
     */
    public int loadedPageIndex = -1;

    public boolean refreshEnabled = true;

    public abstract void setIsEmpty();

    public abstract void setHasData();

    public abstract void onRefreshFinished();

    public void setData(List list) {
        dismissLoadingDialog();
        this.stopRefreshAll();
        // For example, two results for page 3 apply only once, but a page 1 result is always
        // applied.
        if (mPageIndex == loadedPageIndex && mPageIndex != 1) return;
        loadedPageIndex = mPageIndex;

        if (mPageIndex == 1) {
            ToastUtil.logDebug("BaseBGARefreshFragment 刷新");
            onRefreshFinished();
            this.items.clear();
        } else {
            // Only a null or empty page shows the toast here, and no noMore hook is called.
            if (list == null || (list != null && list.size() == 0)) {
                ToastUtil.showToast(getActivity(), "没有更多了");
            }
        }

        if (list != null) {
            items.addAll(list);
        }

        if (items.size() == 0) {
            setIsEmpty();
        } else {
            setHasData();
        }
        // On page 1 this is the second call, after the one made above.
        onRefreshFinished();
    }

    @CallSuper
    @Override
    protected void initView() {
        // When refreshEnabled is false, no delegate is installed and pull gestures never reach
        // refresh or updateData.
        if (!refreshEnabled) return;
        initRefreshLayout(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
                ToastUtil.logDebug("BGARefreshLayout", "onBGARefreshLayoutBeginRefreshing");
                refresh();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
                ToastUtil.logDebug("BGARefreshLayout", "onBGARefreshLayoutBeginLoadingMore");
                // No in-flight guard here, so repeated load-more triggers each advance the page;
                // only setData's same-page check filters results.
                mPageIndex++;
                updateData();
                return true;
            }
        });
    }

    public void refresh() {
        items.clear();
        mPageIndex = 1;
        loadedPageIndex = -1;
        updateData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRefreshAll();
    }

}
