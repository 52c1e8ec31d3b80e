/*
 * Fills PostMiddleSharedCouponView's ivPic, tvTitle and tvDesc by id and resolves the white and
 * btn_bg23 colors into c_white and c_grey. unbind nulls only the three view fields, and a second
 * call throws.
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

public class PostMiddleSharedCouponView_ViewBinding implements Unbinder {
    private PostMiddleSharedCouponView target;

    @UiThread
    public PostMiddleSharedCouponView_ViewBinding(PostMiddleSharedCouponView target) {
        // The view serves as its own search root.
        this(target, target);
    }

    @UiThread
    public PostMiddleSharedCouponView_ViewBinding(PostMiddleSharedCouponView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);

        Context context = source.getContext();
        // ContextCompat.getColor resolves the color through this context on every API level.
        target.c_white = ContextCompat.getColor(context, R.color.white);
        target.c_grey = ContextCompat.getColor(context, R.color.btn_bg23);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMiddleSharedCouponView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail the check above.
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
        target.tvDesc = null;
    }
}
