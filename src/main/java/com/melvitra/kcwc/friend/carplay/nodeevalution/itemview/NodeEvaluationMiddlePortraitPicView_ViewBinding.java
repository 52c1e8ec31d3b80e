/*
 * Connects the single-picture view's image and label fields to its inflated layout and clears them
 * on unbind.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class NodeEvaluationMiddlePortraitPicView_ViewBinding implements Unbinder {
    private NodeEvaluationMiddlePortraitPicView target;

    @UiThread
    public NodeEvaluationMiddlePortraitPicView_ViewBinding(
            NodeEvaluationMiddlePortraitPicView target) {
        // The one-argument form searches the target itself for the views.
        this(target, target);
    }

    @UiThread
    public NodeEvaluationMiddlePortraitPicView_ViewBinding(
            NodeEvaluationMiddlePortraitPicView target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes findRequiredViewAsType throw, so the failure
        // comes at bind time rather than on first use.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
        target.labelPic = Utils.findRequiredViewAsType(source, R.id.label_pic, "field 'labelPic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NodeEvaluationMiddlePortraitPicView target = this.target;
        // Guards against a second unbind: the target reference is dropped before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.labelPic = null;
    }
}
