/*
 * Finds five views under a root view and assigns them to GroupQrcodeActivity's annotated fields;
 * unbind clears the target and sets those fields back to null.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class GroupQrcodeActivity_ViewBinding implements Unbinder {
    private GroupQrcodeActivity target;

    @UiThread
    public GroupQrcodeActivity_ViewBinding(GroupQrcodeActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupQrcodeActivity_ViewBinding(GroupQrcodeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing from the layout or is not of the expected
        // type.
        target.ivGroupCover = Utils.findRequiredViewAsType(source, R.id.iv_group_cover, "field 'ivGroupCover'", ImageView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.tvInvalidTip = Utils.findRequiredViewAsType(source, R.id.tv_invalid_tip, "field 'tvInvalidTip'", TextView.class);
        target.layoutTip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layoutTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupQrcodeActivity target = this.target;
        // Calling unbind a second time throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGroupCover = null;
        target.tvGroupName = null;
        target.ivQrcode = null;
        target.tvInvalidTip = null;
        target.layoutTip = null;


    }
}
