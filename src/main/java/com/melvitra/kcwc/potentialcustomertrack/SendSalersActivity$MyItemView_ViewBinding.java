/*
 * Copies the four row views of SendSalersActivity.MyItemView out of a source view by resource id
 * into the view's fields, and nulls them again on unbind.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class SendSalersActivity$MyItemView_ViewBinding implements Unbinder {
    private SendSalersActivity.MyItemView target;

    /**
     * Uses the item view itself as the lookup source, since MyItemView inflates its layout into
     * itself.
     */
    @UiThread
    public SendSalersActivity$MyItemView_ViewBinding(SendSalersActivity.MyItemView target) {
        this(target, target);
    }

    @UiThread
    public SendSalersActivity$MyItemView_ViewBinding(SendSalersActivity.MyItemView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name goes into that error.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SimpleDraweeView.class);
        target.brandName = Utils.findRequiredViewAsType(source, R.id.brandName, "field 'brandName'", TextView.class);
        target.selectStatusImg = Utils.findRequiredViewAsType(source, R.id.select_status_img, "field 'selectStatusImg'", ImageView.class);
        // item_root is bound to the layout's content id, not to an id of its own name.
        target.item_root = Utils.findRequiredViewAsType(source, R.id.content, "field 'item_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendSalersActivity.MyItemView target = this.target;
        // A second unbind fails here, because target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.brandName = null;
        target.selectStatusImg = null;
        target.item_root = null;
    }
}
