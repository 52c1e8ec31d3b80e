/*
 * Fills TabCarFragment.dp40 with the dp40 dimension from the context's resources, and the View
 * constructor just passes on the view's context. No views are held, so unbind has nothing to
 * release.
 */
package com.melvitra.kcwc.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.melvitra.kcwc.R;

public class TabCarFragment_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public TabCarFragment_ViewBinding(TabCarFragment target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public TabCarFragment_ViewBinding(TabCarFragment target, Context context) {
        // getDimensionPixelSize rounds to a whole pixel count and never returns 0 for a non-zero
        // dimension.
        target.dp40 = context.getResources().getDimensionPixelSize(R.dimen.dp40);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
