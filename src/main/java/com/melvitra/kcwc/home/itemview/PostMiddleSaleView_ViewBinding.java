/*
 * Fills PostMiddleSaleView's ivPic, tvTitle and tvPrice by id. It also resolves the dp15 and dp3
 * dimensions into the padding and radius fields. unbind nulls only the three view fields and can
 * run once.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class PostMiddleSaleView_ViewBinding implements Unbinder {
    private PostMiddleSaleView target;

    @UiThread
    public PostMiddleSaleView_ViewBinding(PostMiddleSaleView target) {
        // The view serves as its own search root.
        this(target, target);
    }

    @UiThread
    public PostMiddleSaleView_ViewBinding(PostMiddleSaleView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize converts the dimension to a whole number of pixels for the current
        // display density.
        target.padding = res.getDimensionPixelSize(R.dimen.dp15);
        target.radius = res.getDimensionPixelSize(R.dimen.dp3);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMiddleSaleView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
        target.tvPrice = null;
    }
}
