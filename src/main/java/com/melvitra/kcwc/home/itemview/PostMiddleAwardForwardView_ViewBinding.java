/*
 * Fills the three view fields of a PostMiddleAwardForwardView from its layout and its two color
 * fields from resources, and nulls the view fields on unbind, which may be called only once.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class PostMiddleAwardForwardView_ViewBinding implements Unbinder {
    private PostMiddleAwardForwardView target;

    @UiThread
    public PostMiddleAwardForwardView_ViewBinding(PostMiddleAwardForwardView target) {
        this(target, target);
    }

    @UiThread
    public PostMiddleAwardForwardView_ViewBinding(PostMiddleAwardForwardView target, View source) {
        this.target = target;
        // Each lookup throws with the quoted field description when the id is missing or the view
        // has a different class.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);

        // Colors are resolved with ContextCompat against the source view's context, which also
        // works on platform versions without the themed getColor.
        Context ctx = source.getContext();
        target.c_white = ContextCompat.getColor(ctx, R.color.white);
        target.c_grey = ContextCompat.getColor(ctx, R.color.btn_bg23);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMiddleAwardForwardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
        target.tvDesc = null;
    }
}
