/*
 * Fills PostMiddleEssayView's margins field with the pixel size of R.dimen.dp15 from the given
 * context's resources. The target-only and View-based constructors both route to the Context one.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.melvitra.kcwc.R;

public class PostMiddleEssayView_ViewBinding implements Unbinder {
    @UiThread
    public PostMiddleEssayView_ViewBinding(PostMiddleEssayView target) {
        this(target, target.getContext());
    }

    @Deprecated
    @UiThread
    public PostMiddleEssayView_ViewBinding(PostMiddleEssayView target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public PostMiddleEssayView_ViewBinding(PostMiddleEssayView target, Context context) {
        Resources res = context.getResources();
        target.margins = res.getDimensionPixelSize(R.dimen.dp15);
    }

    /**
     * Nothing to release, because the only bound value is an int.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
