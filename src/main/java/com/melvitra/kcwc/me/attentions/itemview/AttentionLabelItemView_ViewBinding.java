/*
 * Fills and clears the tvLabel field of an AttentionLabelItemView by looking up tv_label in a
 * source view.
 */
package com.melvitra.kcwc.me.attentions.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class AttentionLabelItemView_ViewBinding implements Unbinder {
    private AttentionLabelItemView target;

    @UiThread
    public AttentionLabelItemView_ViewBinding(AttentionLabelItemView target) {
        // Uses the target view itself as the hierarchy to search.
        this(target, target);
    }

    @UiThread
    public AttentionLabelItemView_ViewBinding(AttentionLabelItemView target, View source) {
        this.target = target;

        // Fails if tv_label is missing from the source or is not a TextView.
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AttentionLabelItemView target = this.target;
        // The target reference is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabel = null;
    }
}
