/*
 * Connects HudongMessageItem's five annotated view fields to children of a source view, and
 * releases them. The constructor resolves each id with findRequiredViewAsType, which throws and
 * names the field if a view is absent or of another type. unbind clears the fields once.
 */
package com.melvitra.kcwc.me.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class HudongMessageItem_ViewBinding implements Unbinder {
    private HudongMessageItem target;

    @UiThread
    public HudongMessageItem_ViewBinding(HudongMessageItem target) {
        // The item inflates its layout into itself, so it is both the target and the view tree
        // searched.
        this(target, target);
    }

    @UiThread
    public HudongMessageItem_ViewBinding(HudongMessageItem target, View source) {
        this.target = target;


        target.msghudongTitleTv = Utils.findRequiredViewAsType(source, R.id.msghudong_titleTv, "field 'msghudongTitleTv'", TextView.class);
        target.msghudongDescTv = Utils.findRequiredViewAsType(source, R.id.msghudong_descTv, "field 'msghudongDescTv'", TextView.class);
        target.msghudongCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.msghudong_createTimeTv, "field 'msghudongCreateTimeTv'", TextView.class);
        target.msghudongCoverIv = Utils.findRequiredViewAsType(source, R.id.msghudong_coverIv, "field 'msghudongCoverIv'", SimpleDraweeView.class);
        target.msghudongTipIv = Utils.findRequiredViewAsType(source, R.id.msghudong_tipIv, "field 'msghudongTipIv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HudongMessageItem target = this.target;
        // target is cleared first, so a repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields releases the item's references to its child views.
        target.msghudongTitleTv = null;
        target.msghudongDescTv = null;
        target.msghudongCreateTimeTv = null;
        target.msghudongCoverIv = null;
        target.msghudongTipIv = null;
    }
}
