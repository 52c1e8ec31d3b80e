/*
 * Pull-to-refresh list fragment with pages, built on BaseFragment's page index and updateData.
 * initView connects a HeaderAndFooterAdapter to the subclass's RecyclerView and adds a scroll
 * listener that requests the next page when the last item is fully visible after scrolling down.
 * refresh restarts at page 1; onDataLoaded replaces rows on page 1 and appends them on later
 * pages, stops the spinner and toggles the empty view.
 */
package com.melvitra.kcwc.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;

/**
 * 下拉刷新Fragment,其中的recyclerView要用createRecyclerView方法获取
 */
public abstract class SwipeRefreshFragment extends BaseFragment implements PagedDataView {
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    /**
     * Final and built in the instance initializer, so it exists before initView and is never
     * replaced.
     */
    public final HeaderAndFooterAdapter adapter;
    {
        adapter = new HeaderAndFooterAdapter();
    }

    @Override
    public void refresh() {
        // Shown rows are cleared at once, before the page-1 request returns.
        adapter.getDataList().clear();
        adapter.notifyDataSetChanged();
        mPageIndex = 1;
        updateData();
    }

    public void onDataLoaded(List list) {
        dismissLoadingDialog();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Page 1 replaces everything; a later page that returns null or no rows shows a no-more
        // toast and adds nothing.
        if (mPageIndex == 1) {
            adapter.getDataList().clear();
        } else {
            if (list == null || list.size() == 0) {
                ToastUtil.show(getActivity(), "没有更多了");
            }
        }

        if (list != null) {
            adapter.getDataList().addAll(list);
        }

        // The empty view depends on the total rows after merging, not on this page alone.
        if (adapter.getDataList().size() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }

        adapter.notifyDataSetChanged();
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public SwipeRefreshLayout createRefreshLayout() {
        return null;
    }

    public abstract RecyclerView createRecyclerView();

    public abstract int getTotalCount();

    public abstract int getPageSize();

    public abstract void showEmptyView();

    public abstract void hideEmptyView();

    /**
     * Final, so subclasses hook in through setupLayout, which runs first so the views returned by
     * createRefreshLayout and createRecyclerView can already exist; createRecyclerView must not
     * return null.
     */
    @Override
    protected final void initView() {
        setupLayout();
        refreshLayout = createRefreshLayout();
        recyclerView = createRecyclerView();
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean scrollingDown;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }

                // The layout manager must be a LinearLayoutManager, or this cast throws
                // ClassCastException.
                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();

                ToastUtil.log(new Object[]{" SwipeRefreshFragment load more", lastItemPosition, itemCount, scrollingDown});
                // Example: 20 rows with index 19 fully visible after a downward scroll; if
                // getTotalCount is 45 and getPageSize is 20, the page index goes up and the next
                // page is requested.
                if (lastItemPosition == itemCount - 1 && scrollingDown) {
                    if (isLoadMoreEnabled() && getTotalCount() > getPageSize()) {
                        mPageIndex++;
                        updateData();

                        ToastUtil.log(new Object[]{" SwipeRefreshFragment load more"});
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ToastUtil.log(new Object[]{" SwipeRefreshFragment load dy", dy});
                // A dy of zero also counts as scrolling down.
                scrollingDown = dy >= 0;
            }
        });
    }

    protected abstract void setupLayout();
}
