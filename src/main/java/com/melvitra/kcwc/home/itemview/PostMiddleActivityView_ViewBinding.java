/*
 * Fills the view fields of a PostMiddleActivityView from its inflated layout and its two dimension
 * fields from resources, then nulls the view fields on unbind. Construction must come before the
 * view reads any field, and a second unbind throws because the stored target is already null.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class PostMiddleActivityView_ViewBinding implements Unbinder {
    private PostMiddleActivityView target;

    @UiThread
    public PostMiddleActivityView_ViewBinding(PostMiddleActivityView target) {
        this(target, target);
    }

    @UiThread
    public PostMiddleActivityView_ViewBinding(PostMiddleActivityView target, View source) {
        this.target = target;
        // A missing id or a view of another class makes the lookup throw with the quoted field
        // description in its message.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);

        // getDimensionPixelSize converts each dimension to a whole number of pixels for the
        // current display density, rounding rather than truncating.
        Resources res = source.getContext().getResources();
        target.padding = res.getDimensionPixelSize(R.dimen.dp15);
        target.radius = res.getDimensionPixelSize(R.dimen.dp3);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMiddleActivityView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
        target.tvLocation = null;
        target.tvDate = null;
        target.btnApply = null;
        target.tvType = null;
    }
}
