/*
 * Connects ResultTopicItemView's addressNameTv, addressTv and divider fields to views with
 * matching ids under a source view. unbind then sets them back to null and blocks any second call.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class ResultTopicItemView_ViewBinding implements Unbinder {
    private ResultTopicItemView target;

    @UiThread
    public ResultTopicItemView_ViewBinding(ResultTopicItemView target) {
        // Searches the item view's own hierarchy.
        this(target, target);
    }

    @UiThread
    public ResultTopicItemView_ViewBinding(ResultTopicItemView target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or, for the typed calls, if the view is not a
        // TextView.
        target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'addressNameTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultTopicItemView target = this.target;
        // Clearing this.target first means a repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the item's references to its child views.
        target.addressNameTv = null;
        target.addressTv = null;
        target.divider = null;
    }
}
