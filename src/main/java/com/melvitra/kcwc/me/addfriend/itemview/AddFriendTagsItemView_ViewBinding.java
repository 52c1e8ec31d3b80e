/*
 * Fills the tags item view's flow-layout field from a source view and resolves its bg_10 colour
 * into c_blue. unbind nulls the layout field, and a second unbind call throws
 * IllegalStateException.
 */
package com.melvitra.kcwc.me.addfriend.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FlowLayout;

public class AddFriendTagsItemView_ViewBinding implements Unbinder {
    private AddFriendTagsItemView target;

    @UiThread
    public AddFriendTagsItemView_ViewBinding(AddFriendTagsItemView target) {
        this(target, target);
    }

    @UiThread
    public AddFriendTagsItemView_ViewBinding(AddFriendTagsItemView target, View source) {
        this.target = target;

        // Throws if layout_tags is missing or is not a FlowLayout.
        target.layoutTags = (FlowLayout)Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", FlowLayout.class);

        // The colour comes from the source view's context; unbind leaves this int in place.
        target.c_blue       = ContextCompat.getColor(source.getContext(), R.color.bg_10);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFriendTagsItemView target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTags       = null;
    }
}
