/*
 * Connects ResultTitleItemView's rvTabs and divider fields to the views with ids rv_tabs and
 * divider found under a source view, and clears them again on unbind.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class ResultTitleItemView_ViewBinding implements Unbinder {
    private ResultTitleItemView target;

    @UiThread
    public ResultTitleItemView_ViewBinding(ResultTitleItemView target) {
        // Uses the item view itself as the root to search.
        this(target, target);
    }

    @UiThread
    public ResultTitleItemView_ViewBinding(ResultTitleItemView target, View source) {
        this.target = target;

        // findRequiredView variants throw if the id is missing, so the layout must contain both
        // views.
        target.rvTabs = Utils.findRequiredViewAsType(source, R.id.rv_tabs, "field 'rvTabs'", RecyclerView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultTitleItemView target = this.target;
        // Unbinding is allowed once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTabs = null;
        target.divider = null;
    }
}
