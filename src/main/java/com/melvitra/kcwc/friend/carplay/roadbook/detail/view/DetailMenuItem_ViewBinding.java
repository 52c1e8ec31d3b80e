/*
 * ButterKnife binder for DetailMenuItem that assigns titileNameTv from a source view and clears it
 * again on unbind.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.detail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class DetailMenuItem_ViewBinding implements Unbinder {
    private DetailMenuItem target;

    @UiThread
    public DetailMenuItem_ViewBinding(DetailMenuItem target) {
        // Uses the item itself as the root for the lookup.
        this(target, target);
    }

    @UiThread
    public DetailMenuItem_ViewBinding(DetailMenuItem target, View source) {
        this.target = target;

         // Throws if the id is absent or the view is not a TextView, naming the field in the
         // message.
         target.titileNameTv = Utils.findRequiredViewAsType(source, R.id.titileNameTv, "field 'titileNameTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DetailMenuItem target = this.target;
        // target is nulled below, so a second unbind throws.
        if (target == null)  throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.titileNameTv = null;
    }
}
