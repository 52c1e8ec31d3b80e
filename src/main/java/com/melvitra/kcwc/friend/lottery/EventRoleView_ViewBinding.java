/*
 * Finds item_point and item_title inside the source view and assigns them to EventRoleView's
 * fields. The one-argument constructor searches the view itself. unbind nulls the fields and
 * throws when called twice.
 */
package com.melvitra.kcwc.friend.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class EventRoleView_ViewBinding implements Unbinder {
    private EventRoleView target;

    @UiThread
    public EventRoleView_ViewBinding(EventRoleView target) {
        // Uses the view itself as the search root.
        this(target, target);
    }

    @UiThread
    public EventRoleView_ViewBinding(EventRoleView target, View source) {
        this.target = target;

        target.mItemPoint = Utils.findRequiredView(source, R.id.item_point, "field 'mItemPoint'");
        target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventRoleView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemPoint = null;
        target.mItemTitle = null;
    }
}
