/*
 * Assigns InsertLinkPaneFragment's vp field from the inflated layout, failing if R.id.vp is
 * absent, and clears the field again on unbind.
 */
package com.melvitra.kcwc.posting.insertlink;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.melvitra.kcwc.R;

public class InsertLinkPaneFragment_ViewBinding implements Unbinder {
    private InsertLinkPaneFragment target;

    @UiThread
    public InsertLinkPaneFragment_ViewBinding(InsertLinkPaneFragment target, View source) {
        this.target = target;

        target.vp  = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind()  {
        InsertLinkPaneFragment target = this.target;
        // unbind works once; a second call throws, because the first call set target to null.
        if (target  ==  null)  throw new IllegalStateException("Bindings already cleared.");

        this.target  = null;

        target.vp  = null;
    }
}
