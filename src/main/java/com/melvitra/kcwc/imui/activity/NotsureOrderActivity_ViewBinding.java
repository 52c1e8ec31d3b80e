/*
 * Connects NotsureOrderActivity's three view fields to the views with matching ids under a root
 * view, which by default is the window's decor view, and later clears them. The lookups use Butter
 * Knife's required-view helpers, which fail when a view is missing or has the wrong type.
 */
package com.melvitra.kcwc.imui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.EmptyTitleContentView;

public class NotsureOrderActivity_ViewBinding implements Unbinder {
    private NotsureOrderActivity target;

    @UiThread
    public NotsureOrderActivity_ViewBinding(NotsureOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotsureOrderActivity_ViewBinding(NotsureOrderActivity target, View source) {
        this.target = target;

        target.mNosureorderRv = Utils.findRequiredViewAsType(source, R.id.nosureorder_rv, "field 'mNosureorderRv'", RecyclerView.class);
        target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", EmptyTitleContentView.class);
        target.splitView = Utils.findRequiredView(source, R.id.split, "field 'splitView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NotsureOrderActivity target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNosureorderRv = null;
        target.emptyview = null;
        target.splitView = null;
    }
}
