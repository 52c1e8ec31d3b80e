package com.melvitra.kcwc.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Click and long-click callbacks, each given the container, the touched view, the item and its
 * position.
 */
public interface ItemEventListener<T> {

    /**
     * 点击列表项
     *
     * @param container
     * @param v
     * @param item
     * @param position
     */
    void onItemClick(ViewGroup container, View v, T item, int position);

    /**
     * 长按列表项
     *
     * @param container
     * @param v
     * @param item
     * @param position
     * @return
     */
    boolean onItemLongClick(ViewGroup container, View v, T item, int position);

}
