/*
 * Declares how items get a new view, learn the page size and have their data bound.
 */
package com.zero.zerolib.common.callback;

import android.view.View;

public interface ViewHolderAdapter<T> {
    public View createView();

    public void setSize(int pageWidth, int pageHeight);

    public void bindItem(View parent, T item, int position);
}
