/*
 * Callback receiving a selected item of type T with its position.
 */
package com.melvitra.kcwc.adapter;

public interface ItemSelectedListener<T> {

    void onItemSelected(T item, int position);
}
