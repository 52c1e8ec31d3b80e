/*
 * Fills PostMiddleRedpacketView's ivPic from R.id.iv_pic, requiring a SimpleDraweeView, and nulls
 * it on unbind. unbind may run only once.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class PostMiddleRedpacketView_ViewBinding implements Unbinder {
    private PostMiddleRedpacketView target;

    @UiThread
    public PostMiddleRedpacketView_ViewBinding(PostMiddleRedpacketView target) {
        // The view serves as its own search root.
        this(target, target);
    }

    @UiThread
    public PostMiddleRedpacketView_ViewBinding(PostMiddleRedpacketView target, View source) {
        this.target = target;

        // Throws if iv_pic is missing or is not a SimpleDraweeView.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMiddleRedpacketView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a repeated unbind into the exception above.
        this.target = null;

        target.ivPic = null;
    }
}
