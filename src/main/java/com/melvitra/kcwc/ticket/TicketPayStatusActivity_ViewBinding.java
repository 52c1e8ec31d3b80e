/*
 * Binds the activity's lvBanner field to R.id.lv_banner and clears it again on unbind. The
 * one-argument constructor searches the whole window's decor view.
 */
package com.melvitra.kcwc.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.MyListView;

public class TicketPayStatusActivity_ViewBinding implements Unbinder {
    private TicketPayStatusActivity target;

    @UiThread
    public TicketPayStatusActivity_ViewBinding(TicketPayStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TicketPayStatusActivity_ViewBinding(TicketPayStatusActivity target, View source) {
        this.target = target;

        // Throws instead of leaving the field null when the layout has no lv_banner list.
        target.lvBanner = Utils.findRequiredViewAsType(source, R.id.lv_banner, "field 'lvBanner'", MyListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketPayStatusActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvBanner = null;
    }
}
