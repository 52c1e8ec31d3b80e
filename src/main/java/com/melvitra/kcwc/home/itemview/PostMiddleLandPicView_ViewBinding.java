/*
 * Binds PostMiddleLandPicView's ivPic and labelPic to the views with ids iv_pic and label_pic
 * under the source, checked against OvalImageView and TextView. unbind nulls both fields and
 * throws IllegalStateException when called again.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class PostMiddleLandPicView_ViewBinding implements Unbinder {
    private PostMiddleLandPicView target;

    @UiThread
    public PostMiddleLandPicView_ViewBinding(PostMiddleLandPicView target) {
        // The view is its own root because init inflates the landscape layout into it before
        // ButterKnife.bind runs.
        this(target, target);
    }

    @UiThread
    public PostMiddleLandPicView_ViewBinding(PostMiddleLandPicView target, View source) {
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
        target.labelPic = Utils.findRequiredViewAsType(source, R.id.label_pic, "field 'labelPic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMiddleLandPicView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.labelPic = null;
    }
}
