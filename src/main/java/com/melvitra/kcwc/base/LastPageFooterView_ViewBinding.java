/*
 * ButterKnife binding that finds tv_tip in the source view and assigns it to the target's tvTip,
 * failing if the view is missing or not a TextView. The one-argument constructor uses the target
 * as its own source. unbind nulls the field, and a second unbind throws IllegalStateException.
 */
package com.melvitra.kcwc.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class LastPageFooterView_ViewBinding implements Unbinder {
    private LastPageFooterView target;

    @UiThread
    public LastPageFooterView_ViewBinding(LastPageFooterView target) {
        this(target, target);
    }

    @UiThread
    public LastPageFooterView_ViewBinding(LastPageFooterView target, View source) {
        this.target = target;
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LastPageFooterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTip = null;
    }
}
