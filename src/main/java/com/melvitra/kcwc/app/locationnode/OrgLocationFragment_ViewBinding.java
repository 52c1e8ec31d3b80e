/*
 * Binds the fragment's list view and empty-layout view from the inflated layout, and nulls them
 * again on unbind.
 */
package com.melvitra.kcwc.app.locationnode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class OrgLocationFragment_ViewBinding implements Unbinder {

    private OrgLocationFragment target;

    @UiThread
    public OrgLocationFragment_ViewBinding(OrgLocationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from the layout or is not a ListView.
        target.mAddressLv = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'mAddressLv'",
                ListView.class);
        target.layoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgLocationFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAddressLv = null;
        target.layoutEmpty = null;
    }
}
