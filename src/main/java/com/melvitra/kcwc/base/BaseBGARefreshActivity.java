/*
 * Base for activities that show a paged, pull-to-refresh list. setUpViews hands the adapter to the
 * subclass and installs a refresh delegate. Pull-down calls refresh, and load-more advances the
 * inherited mPageIndex. Both then call the subclass's updateData, which must pass the fetched page
 * back to setData. setData rebuilds or extends mItems, switches between the empty and has-data
 * states, and clears isLoading so the next load-more can start.
 */
package com.melvitra.kcwc.base;

import android.support.annotation.CallSuper;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.MultiTypeAdapter;

public abstract class BaseBGARefreshActivity extends BaseActivity {
    public final ArrayList<Object> mItems = new ArrayList<>();
    public final HeaderAndFooterAdapter multiTypeAdapter = new HeaderAndFooterAdapter(mItems);

    /**
     * Lets only one load-more request run at a time. It is set in the load-more callback and
     * cleared only at the end of setData, so an updateData that never reaches setData leaves
     * load-more blocked.
     */
    boolean isLoading = false;

    public abstract MultiTypeAdapter injectAdapter(MultiTypeAdapter multiTypeAdapter);

    public abstract void updateData();

    public abstract void setIsEmpty();

    public abstract void setHasData();

    /**
     * A null page, or one shorter than mPageSize, counts as the last page. For example, with
     * mPageSize 10, a 7-item page 3 schedules the "no more" toast after the inherited delay and
     * calls noMore.
     */
    public void setData(List list) {

        if (mPageIndex == 1) {
            this.mItems.clear();
            // Runs after mItems is emptied, so subclasses can reset their own per-list state at
            // the same point.
            clear();
        } else {
            if (list == null || (list != null && list.size() < mPageSize)) {
                RxTasks.runTaskDelayedWithUnit(new Task<Object>() {
                    @Override
                    public void execute() {
                        ToastUtil.showToast(BaseBGARefreshActivity.this, "没有更多了");
                    }
                }, loading_more_dismiss_delay_time, TimeUnit.MILLISECONDS);
            }
        }
        // Also runs for page 1, so a short first page calls noMore without showing the toast.
        if (list == null || (list != null && list.size() < mPageSize)) {
            noMore();
        }
        if (list != null) {
            this.mItems.addAll(list);
        }

        if (mItems.size() == 0) {
            setIsEmpty();
        } else {
            setHasData();
        }
        // The adapter was built over mItems itself, so a notify is all it needs to show the new
        // contents.
        multiTypeAdapter.notifyDataSetChanged();
        isLoading = false;
    }

    public void noMore() {

    }

    @CallSuper
    public void clear() {

    }


    @CallSuper
    @Override
    protected void setUpViews() {
        injectAdapter(multiTypeAdapter);
        initRefreshLayout(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
                refresh();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {

                // Extra load-more callbacks that arrive while a page is pending are dropped, and
                // true is returned either way.
                if (!isLoading) {
                    isLoading = true;
                    // The page index is advanced before the fetch because updateData reads it to
                    // choose the page.
                    mPageIndex++;
                    updateData();
                }

                return true;
            }
        });
    }

    /**
     * Empties mItems before fetching, but the adapter is only notified when setData runs.
     */
    public void refresh(){
        mItems.clear();
        mPageIndex = 1;
        updateData();

    }
}
