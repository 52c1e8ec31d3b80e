/*
 * View contract for whether more data exists and for when loading completes.
 */
package com.melvitra.kcwc.home.view;

import com.melvitra.kcwc.mvp.view.WrapView;

public interface RefreshControlView extends WrapView {
    void setHasMore(Boolean hasMore);
    void onLoadComplete();
}
