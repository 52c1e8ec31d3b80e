/*
 * Wires PostMiddleSquarePicView to its layout. The constructor looks up the image and label views
 * by id in source and stores them in the target. unbind releases both references and throws if
 * called a second time.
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

public class PostMiddleSquarePicView_ViewBinding implements Unbinder {
    private PostMiddleSquarePicView target;

    @UiThread
    public PostMiddleSquarePicView_ViewBinding(PostMiddleSquarePicView target) {
        this(target, target);
    }

    @UiThread
    public PostMiddleSquarePicView_ViewBinding(PostMiddleSquarePicView target, View source) {
        this.target = target;

        // Both lookups are required, so the inflated layout must hold iv_pic as an OvalImageView
        // and label_pic as a TextView.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "", OvalImageView.class);
        target.labelPic = Utils.findRequiredViewAsType(source, R.id.label_pic, "field 'labelPic'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PostMiddleSquarePicView target = this.target;
        // target is nulled on the first call, so a repeated unbind fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.labelPic = null;
    }
}
