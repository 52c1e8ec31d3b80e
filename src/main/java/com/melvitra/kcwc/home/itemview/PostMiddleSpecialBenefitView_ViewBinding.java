/*
 * Wires PostMiddleSpecialBenefitView to its layout. The constructor finds the four child views in
 * source and assigns them to the target, then resolves one color and two dimensions from the
 * source's context and resources. unbind nulls the four view fields and may be called only once.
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

public class PostMiddleSpecialBenefitView_ViewBinding implements Unbinder {
    private PostMiddleSpecialBenefitView target;

    @UiThread
    public PostMiddleSpecialBenefitView_ViewBinding(PostMiddleSpecialBenefitView target) {
        this(target, target);
    }

    @UiThread
    public PostMiddleSpecialBenefitView_ViewBinding(PostMiddleSpecialBenefitView target, View source) {
        this.target = target;

        // Required lookup: it throws if iv_pic is absent or is not an OvalImageView.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "", OvalImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        target.c_yellow = ContextCompat.getColor(context , R.color.text_color68);
        // getDimensionPixelSize converts the dp resource to whole pixels for the screen density;
        // for example, 15dp at density 2.0 gives 30.
        target.padding = res.getDimensionPixelSize(R.dimen.dp15);
        target.radius = res.getDimensionPixelSize(R.dimen.dp3);
    }

    @CallSuper
    @Override
    public void unbind() {
        PostMiddleSpecialBenefitView target = this.target;
        // target is nulled on the first call, so a second unbind throws; the color and dimension
        // ints are not reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.btnApply = null;
    }
}
