/*
 * Connects NodeEvaluationMiddleLandPicView to its inflated children. The constructor fills ivPic
 * and labelPic from the source view, and unbind clears them; unbind may be called only once.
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

public class NodeEvaluationMiddleLandPicView_ViewBinding implements Unbinder {
    private NodeEvaluationMiddleLandPicView target;

    @UiThread
    public NodeEvaluationMiddleLandPicView_ViewBinding(NodeEvaluationMiddleLandPicView target) {
        // With one argument, the target view is also the view searched for the ids.
        this(target, target);
    }

    @UiThread
    public NodeEvaluationMiddleLandPicView_ViewBinding(NodeEvaluationMiddleLandPicView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when iv_pic is missing or is not an
        // OvalImageView; the quoted text names the field in that message.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
        target.labelPic = Utils.findRequiredViewAsType(source, R.id.label_pic, "field 'labelPic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NodeEvaluationMiddleLandPicView target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.labelPic = null;
    }
}
