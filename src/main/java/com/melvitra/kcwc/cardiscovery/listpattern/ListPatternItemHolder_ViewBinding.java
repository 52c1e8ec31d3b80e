/*
 * Connects the four view fields of ListPatternItemHolder to views looked up by id in a row, and
 * nulls those fields again on unbind.
 */
package com.melvitra.kcwc.cardiscovery.listpattern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class ListPatternItemHolder_ViewBinding implements Unbinder {
    private ListPatternItemHolder target;

    @UiThread
    public ListPatternItemHolder_ViewBinding(ListPatternItemHolder target, View source) {
        this.target = target;

        // Each lookup is a required one, so a view that is missing or has the wrong type fails
        // here rather than later during binding.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
        target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
        target.guidePriceContent = Utils.findRequiredViewAsType(source, R.id.guide_price_content, "field 'guidePriceContent'", TextView.class);
        target.moreTip = Utils.findRequiredViewAsType(source, R.id.more_tip, "field 'moreTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListPatternItemHolder target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binding no longer holds
        // the holder.
        this.target = null;

        target.icon = null;
        target.carName = null;
        target.guidePriceContent = null;
        target.moreTip = null;
    }
}
