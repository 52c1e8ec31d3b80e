/*
 * View contract that adds a per-item click callback, carrying the item and its position, to the
 * attention view.
 */
package com.melvitra.kcwc.me.attentions.callback;

import com.melvitra.kcwc.mvp.view.AttentionView;

public interface AttentionDataView<T> extends AttentionView {
    /**
     * 选中事件指定ID
     */
    void onItemClick(T item,int position);
}
