/*
 * Declares a callback that fills one view for a list position and layout index.
 */
package com.zero.zerolib.common.callback;

import android.view.View;

public interface ViewBinder<V extends View> {
    public void bind(int position, View root, V view, int layoutIndex);
}
