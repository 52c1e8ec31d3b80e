/*
 * ButterKnife unbinder for GroupManagerLabelView. The constructor finds tv_name in the source
 * view, failing if it is missing or not a TextView, and loads the background colour and the 15dp
 * padding in pixels into the target. unbind clears only the view reference and leaves the int
 * resource fields as they were.
 */
package com.melvitra.kcwc.groupchat.itemviews;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

/**
 * PackageName : com.melvitra.kcwc.groupchat.itemviews
 */
public class GroupManagerLabelView_ViewBinding implements Unbinder {

    private GroupManagerLabelView target;


    @UiThread
    public GroupManagerLabelView_ViewBinding(GroupManagerLabelView target) {
        // The view is its own source, so tv_name is looked up among its inflated children.
        this(target, target);
    }

    @UiThread
    public GroupManagerLabelView_ViewBinding(GroupManagerLabelView target, View source) {
        this.target = target;


        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);


        Context context = source.getContext();
        Resources res = context.getResources();
        target.c_bg = ContextCompat.getColor(context, R.color.app_layout_bg_color);
        target.paddingH = res.getDimensionPixelSize(R.dimen.dp15);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupManagerLabelView target = this.target;
        // A second unbind throws, because target is set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;

    }
}
