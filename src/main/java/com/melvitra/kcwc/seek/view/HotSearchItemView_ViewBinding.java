/*
 * ButterKnife binder that fills HotSearchItemView's title, count and divider fields from the view
 * tree and clears them again on unbind.
 */
package com.melvitra.kcwc.seek.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

/**
 * HotSearchItemView
 */
public class HotSearchItemView_ViewBinding implements Unbinder {
    private HotSearchItemView target;

    @UiThread
    public HotSearchItemView_ViewBinding(HotSearchItemView target) {
        // Uses the target itself as the view tree to search.
        this(target, target);
    }

    @UiThread
    public HotSearchItemView_ViewBinding(HotSearchItemView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or, for typed lookups, if the view has another
        // type, so a layout change shows up at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvHotCount = Utils.findRequiredViewAsType(source, R.id.tv_hot_count, "field 'tvHotCount'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HotSearchItemView target = this.target;
        // A second unbind throws, because the target reference is dropped after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvHotCount = null;
        target.divider = null;
    }
}
