/*
 * Runs paged list loading for a dialog fragment. initViews wraps the shared items list in a
 * HeaderAndFooterAdapter and connects pull-to-refresh and load-more to refresh() and to a page
 * increment. Both then call the subclass's initData, which loads the page in defaultPage and
 * passes the result to showData. showData merges the result into items and switches between the
 * empty and content views.
 */
package com.melvitra.kcwc.base;

import android.support.annotation.CallSuper;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public abstract class BaseBGARDialogFragment extends BaseDialogFragment
{

    /**
     * Backing list that the adapter wraps, so changes here show after notifyDataSetChanged.
     */
    public ArrayList<Object> items = new ArrayList();

    public HeaderAndFooterAdapter adapter;
    /**
     * Last page number showData accepted; -1 means none yet.
     */
    int lastPage = -1;

    public abstract MultiTypeAdapter createAdapter(MultiTypeAdapter adapter);

    public void showData(List list) {
        // Drops a second delivery for the same page after page 1. For example, once page 3 has
        // been shown, another call while defaultPage is still 3 returns at once.
        if (defaultPage == lastPage && defaultPage != 1)
            return;
        lastPage = defaultPage;
        // Page 1 replaces the list. Later pages append, and an empty or null page only shows the
        // "no more" toast.
        if (defaultPage == 1) {
            items.clear();
        } else {
            if (list == null || list.size() == 0) {
                ToastUtil.show(getActivity(), "没有更多了");
            }
        }

        if (list != null)
            items.addAll(list);

        if (items.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
        adapter.notifyDataSetChanged();
    }

    public abstract void showEmpty();

    public abstract void showContent();

    /**
     * Subclasses that override must call super, because showData needs adapter set.
     */
    @Override
    @CallSuper
    protected void initViews() {
        adapter = new HeaderAndFooterAdapter(items);
        createAdapter(adapter);
        initRefreshLayout(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Load-more moves to the next page and asks the subclass to fetch it.
                defaultPage += 1;
                initData();
                return true;
            }
        });
    }

    public void refresh() {
        items.clear();
        defaultPage = 1;
        lastPage = -1;
        initData();
    }

    @Override
    protected abstract void initData();
}
