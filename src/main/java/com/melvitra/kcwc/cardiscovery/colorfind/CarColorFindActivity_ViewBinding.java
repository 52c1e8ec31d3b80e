/*
 * Fills CarColorFindActivity's dp15 and dp20 fields with pixel sizes read from the dimension
 * resources of the given context, using getDimensionPixelSize, which rounds to whole pixels. No
 * views are bound, so unbind has nothing to release.
 */
package com.melvitra.kcwc.cardiscovery.colorfind;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.melvitra.kcwc.R;

public class CarColorFindActivity_ViewBinding implements Unbinder {

    @UiThread
    public CarColorFindActivity_ViewBinding(CarColorFindActivity target) {
        // The activity is itself a Context, so it serves as both the target and the source of
        // resources.
        this(target, target);
    }

    @Deprecated
    @UiThread
    public CarColorFindActivity_ViewBinding(CarColorFindActivity target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public CarColorFindActivity_ViewBinding(CarColorFindActivity target, Context context) {
        Resources res = context.getResources();
        target.dp15 = res.getDimensionPixelSize(R.dimen.dp15);
        target.dp20 = res.getDimensionPixelSize(R.dimen.dp20);

    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
