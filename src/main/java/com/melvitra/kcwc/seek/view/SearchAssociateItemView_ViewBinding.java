/*
 * Wires a SearchAssociateItemView to its inflated layout by looking up the title and divider views
 * in source and writing them, plus a resolved highlight color, straight into the target's fields.
 * unbind can succeed only once. It nulls the view references so the target no longer holds them,
 * and any later call throws.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class SearchAssociateItemView_ViewBinding implements Unbinder {
    private SearchAssociateItemView target;

    @UiThread
    public SearchAssociateItemView_ViewBinding(SearchAssociateItemView target) {
        this(target, target);
    }

    @UiThread
    public SearchAssociateItemView_ViewBinding(SearchAssociateItemView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

        Context context = source.getContext();
        // The color is resolved once from the source's context. unbind leaves this int in place
        // because it holds no view reference.
        target.c_highLight = ContextCompat.getColor(context, R.color.bg_10);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAssociateItemView target = this.target;
        // A null target means unbind already ran, so a repeated call fails at once instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.divider = null;
    }
}
