/*
 * Two no-argument callbacks, one to refresh and one to load more.
 */
package com.melvitra.kcwc.callback;

public interface RefreshListener {
    void onRefresh();

    void onLoadMore();
}
