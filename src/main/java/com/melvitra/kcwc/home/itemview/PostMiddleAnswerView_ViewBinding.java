/*
 * Fills the three view fields of a PostMiddleAnswerView from its layout and its three pixel sizes
 * from resources, and nulls the view fields on unbind. The view depends on these fields being set
 * before bindData runs, and unbind can be called once, since it nulls the stored target first.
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

public class PostMiddleAnswerView_ViewBinding implements Unbinder {
    private PostMiddleAnswerView target;

    @UiThread
    public PostMiddleAnswerView_ViewBinding(PostMiddleAnswerView target) {
        this(target, target);
    }

    @UiThread
    public PostMiddleAnswerView_ViewBinding(PostMiddleAnswerView target, View source) {
        this.target = target;
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
        target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);

        // Dimensions come from the source view's resources, converted to whole pixels, so they
        // match the density of the context that inflated the layout.
        Resources res = source.getContext().getResources();
        target.padding = res.getDimensionPixelSize(R.dimen.dp15);
        target.contentPaddingLeft = res.getDimensionPixelSize(R.dimen.dp12);
        target.radius = res.getDimensionPixelSize(R.dimen.dp3);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMiddleAnswerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvBrief = null;
        target.tvStatus = null;
    }
}
