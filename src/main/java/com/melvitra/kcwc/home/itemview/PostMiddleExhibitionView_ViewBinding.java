/*
 * Wires PostMiddleExhibitionView's fields. Each annotated view is looked up by id under the source
 * view and checked against its declared type. The two dimension fields get pixel sizes from
 * R.dimen.dp15 and R.dimen.dp3 through the source's resources. unbind nulls the view references
 * and may run only once per binding object.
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

public class PostMiddleExhibitionView_ViewBinding implements Unbinder {
    private PostMiddleExhibitionView target;

    @UiThread
    public PostMiddleExhibitionView_ViewBinding(PostMiddleExhibitionView target) {
        // The target itself is the root searched. This works because init inflates the layout into
        // the view before ButterKnife.bind runs.
        this(target, target);
    }

    @UiThread
    public PostMiddleExhibitionView_ViewBinding(PostMiddleExhibitionView target, View source) {
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);

        Resources res = source.getContext().getResources();
        target.padding = res.getDimensionPixelSize(R.dimen.dp15);
        target.radius = res.getDimensionPixelSize(R.dimen.dp3);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMiddleExhibitionView target = this.target;
        // A second unbind throws IllegalStateException because target was already cleared. The int
        // dimension fields are not touched.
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
