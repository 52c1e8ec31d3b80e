/*
 * Fills SearchHotLabelItemView.height with the dp45 dimension converted to whole pixels. It binds
 * no views, so unbind has nothing to release. Both the single-argument and the view-based
 * constructors reduce to the Context constructor.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.melvitra.kcwc.R;

public class SearchHotLabelItemView_ViewBinding implements Unbinder {
    @UiThread
    public SearchHotLabelItemView_ViewBinding(SearchHotLabelItemView target) {
        this(target, target.getContext());
    }

    @Deprecated
    @UiThread
    public SearchHotLabelItemView_ViewBinding(SearchHotLabelItemView target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public SearchHotLabelItemView_ViewBinding(SearchHotLabelItemView target, Context context) {
        Resources res = context.getResources();
        // getDimensionPixelSize rounds the dimension to an integer pixel count, giving at least 1
        // for a nonzero size.
        target.height = res.getDimensionPixelSize(R.dimen.dp45);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
