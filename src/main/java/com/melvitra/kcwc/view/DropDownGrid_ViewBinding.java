/*
 * Connects a DropDownGrid to its inflated layout. The constructor looks up the list and gap views
 * by id, failing if either is missing, and reads two dimensions as pixel sizes into the target's
 * fields.
 */
package com.melvitra.kcwc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class DropDownGrid_ViewBinding implements Unbinder {
    private com.melvitra.kcwc.view.DropDownGrid target;

    @UiThread
    public DropDownGrid_ViewBinding(com.melvitra.kcwc.view.DropDownGrid target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.gap = Utils.findRequiredView(source, R.id.pop_gap, "field 'gap'");
        target.dp15 = source.getContext().getResources().getDimensionPixelSize(R.dimen.dp15);
        target.dp60 = source.getContext().getResources().getDimensionPixelSize(R.dimen.dp60);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.melvitra.kcwc.view.DropDownGrid target = this.target;
        // A second unbind fails here. Only the view fields are cleared; the pixel sizes keep their
        // values.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.gap = null;
    }
}
