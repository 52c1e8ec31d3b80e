package com.melvitra.kcwc.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

/**
 * ButterKnife binding of AbsDynamicFragment (its loading view); the bindings of the subclasses
 * extend it. Unbind nulls target, so calling unbind a second time throws IllegalStateException.
 */
public class AbsDynamicFragment_ViewBinding implements Unbinder {
    private AbsDynamicFragment target;

    @UiThread
    public AbsDynamicFragment_ViewBinding(AbsDynamicFragment target, View source) {
        this.target = target;
        target.layoutLoadingDefault = Utils.findRequiredView(source, R.id.layout_loading_default,
                "field 'layoutLoadingDefault'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AbsDynamicFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutLoadingDefault = null;
    }
}
