/*
 * Connects a PostMiddleLinkBenefitView to the views and resources it needs. The constructor looks
 * up four required child views by id and casts each into one of the target's fields. It then
 * resolves one color and two pixel sizes from resources into the target's int fields. unbind nulls
 * the view fields and drops the target reference; it works once, and a second call throws
 * IllegalStateException.
 */
package com.melvitra.kcwc.home.itemview;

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
import com.melvitra.kcwc.view.OvalImageView;

public class PostMiddleLinkBenefitView_ViewBinding implements Unbinder {
    private PostMiddleLinkBenefitView target;

    @UiThread
    public PostMiddleLinkBenefitView_ViewBinding(PostMiddleLinkBenefitView target) {
        // Passing the target as both arguments makes the lookup search the target's own child
        // views.
        this(target, target);
    }

    @UiThread
    public PostMiddleLinkBenefitView_ViewBinding(PostMiddleLinkBenefitView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an OvalImageView;
        // the quoted text names the field in that error.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        // The color is resolved once, at bind time, into a plain int, so later theme or resource
        // changes do not reach it.
        target.c_yellow = ContextCompat.getColor(context, R.color.text_color68);

        // getDimensionPixelSize converts the dimension resource to whole pixels, so padding and
        // radius are pixel counts, not dp.
        target.padding = res.getDimensionPixelSize(R.dimen.dp15);
        target.radius = res.getDimensionPixelSize(R.dimen.dp3);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMiddleLinkBenefitView target = this.target;
        // The null check makes unbind usable only once, because the reference is cleared right
        // after it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are nulled; the color and size ints stay in the target because they
        // hold no references to views.
        target.ivPic = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.btnApply = null;
    }
}
