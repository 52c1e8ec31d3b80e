/*
 * Links AssociateItemView's annotated fields to views and resources. The constructor finds title
 * and divider in the source view, failing if either is missing, and resolves the highlight color
 * from the context. unbind clears the view fields, and a second call throws IllegalStateException.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class AssociateItemView_ViewBinding implements Unbinder {
    private AssociateItemView target;

    @UiThread
    public AssociateItemView_ViewBinding(AssociateItemView target) {
        // Uses the item view itself as the root for view lookups.
        this(target, target);
    }

    @UiThread
    public AssociateItemView_ViewBinding(AssociateItemView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        Context context = source.getContext();
        // Resolved once at binding time, so the color is not cleared by unbind.
        target.c_highLight = ContextCompat.getColor(context, R.color.bg_10);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssociateItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a second unbind throw.
        this.target = null;

        target.title = null;
        target.divider = null;
    }
}
