/*
 * Binds the four child views of a KeySelectOrgActivity.MyItemView row to that row's fields. unbind
 * nulls those fields again. Each lookup is required, so a row whose inflated layout lacks one of
 * these ids, or holds a view of a different class, fails to bind with an exception. The binding
 * holds the row until unbind, and a second unbind throws.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class KeySelectOrgActivity$MyItemView_ViewBinding implements Unbinder {
    private KeySelectOrgActivity.MyItemView target;

    @UiThread
    public KeySelectOrgActivity$MyItemView_ViewBinding(KeySelectOrgActivity.MyItemView target) {
        // The row view is its own root, because MyItemView inflates its layout into itself, so its
        // own children are searched.
        this(target, target);
    }

    @UiThread
    public KeySelectOrgActivity$MyItemView_ViewBinding(KeySelectOrgActivity.MyItemView target, View source) {
        this.target = target;

        target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
        target.item_address = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'item_address'", TextView.class);
        target.selectStatusImg = Utils.findRequiredViewAsType(source, R.id.select_status_img, "field 'selectStatusImg'", ImageView.class);
        target.item_root = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'item_root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KeySelectOrgActivity.MyItemView target = this.target;
        // A null target means this binding was already cleared, so repeating unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_name = null;
        target.item_address = null;
        target.selectStatusImg = null;
        target.item_root = null;
    }
}
