/*
 * Connects ActivityFilterItemView to its inflated layout. The constructor finds each required
 * child view by resource id, checks its type and stores it in the item's matching field, then
 * reads R.dimen.sp11 as a pixel size into d_text. unbind clears those references and the held
 * target, so a binding can be released only once.
 */
package com.melvitra.kcwc.friend.carplay.activity.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class ActivityFilterItemView_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private ActivityFilterItemView target;

    @UiThread
    public ActivityFilterItemView_ViewBinding(ActivityFilterItemView target) {
        // Searches the item's own children for its views.
        this(target, target);
    }

    @UiThread
    public ActivityFilterItemView_ViewBinding(ActivityFilterItemView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type; the quoted field
        // name goes into the error message.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.item_activity_cover, "field 'ivPic'", SimpleDraweeView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
        target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.layoutBtns = Utils.findRequiredViewAsType(source, R.id.layout_btns, "field 'layoutBtns'", LinearLayout.class);
        target.itemActivityHot = Utils.findRequiredViewAsType(source, R.id.item_activity_hot, "field 'itemActivityHot'", TextView.class);
        // getDimensionPixelSize rounds to whole pixels, matching the int field.
        target.d_text = source.getContext().getResources().getDimensionPixelSize(R.dimen.sp11);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityFilterItemView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding no longer refers to the item.
        this.target = null;

        target.ivPic = null;
        target.tvType = null;
        target.layoutTop = null;
        target.tvTitle = null;
        target.tvDesc1 = null;
        target.tvDesc2 = null;
        target.tvPrice = null;
        target.layoutBtns = null;
        target.itemActivityHot = null;
    }
}
