/*
 * Assigns and releases the name and description fields of SethomeAtmeView. ButterKnife.bind in
 * that view's constructor ends up in the one-argument constructor here, which uses the view as
 * both target and search root.
 */
package com.melvitra.kcwc.me.message.setting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class SethomeAtmeView_ViewBinding implements Unbinder {
    private SethomeAtmeView target;

    @UiThread
    public SethomeAtmeView_ViewBinding(SethomeAtmeView target) {
        this(target, target);
    }

    @UiThread
    public SethomeAtmeView_ViewBinding(SethomeAtmeView target, View source) {
        this.target = target;

        // Both lookups are required: a missing id or a view of another type throws
        // IllegalStateException.
        target.mEditeNameTv = Utils.findRequiredViewAsType(source, R.id.edite_nameTv, "field 'mEditeNameTv'", TextView.class);
        target.mEditeDescTv = Utils.findRequiredViewAsType(source, R.id.edite_descTv, "field 'mEditeDescTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SethomeAtmeView target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditeNameTv = null;
        target.mEditeDescTv = null;
    }
}
