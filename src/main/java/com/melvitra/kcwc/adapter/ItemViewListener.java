/*
 * Callback handing over a view together with a value of type T.
 */
package com.melvitra.kcwc.adapter;

import android.view.View;

public interface ItemViewListener<T> {

    void onItemView(View v, T p);
}
