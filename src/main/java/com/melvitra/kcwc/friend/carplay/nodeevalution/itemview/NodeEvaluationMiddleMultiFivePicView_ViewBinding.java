/*
 * Fills the six annotated fields of NodeEvaluationMiddleMultiFivePicView from the inflated layout
 * and clears them on unbind. A missing id or a wrong view type makes the constructor throw before
 * the view is used.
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

public class NodeEvaluationMiddleMultiFivePicView_ViewBinding implements Unbinder {
    private NodeEvaluationMiddleMultiFivePicView target;

    @UiThread
    public NodeEvaluationMiddleMultiFivePicView_ViewBinding(NodeEvaluationMiddleMultiFivePicView target) {
        // The target view itself is searched for the child ids.
        this(target, target);
    }

    @UiThread
    public NodeEvaluationMiddleMultiFivePicView_ViewBinding(NodeEvaluationMiddleMultiFivePicView target, View source) {
        this.target = target;

        // Each lookup also checks the view class: the five tiles must be OvalImageView and
        // label_pic must be a TextView.
        target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", OvalImageView.class);
        target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", OvalImageView.class);
        target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", OvalImageView.class);
        target.labelPic = Utils.findRequiredViewAsType(source, R.id.label_pic, "field 'labelPic'", TextView.class);
        target.ivPic4 = Utils.findRequiredViewAsType(source, R.id.iv_pic4, "field 'ivPic4'", OvalImageView.class);
        target.ivPic5 = Utils.findRequiredViewAsType(source, R.id.iv_pic5, "field 'ivPic5'", OvalImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NodeEvaluationMiddleMultiFivePicView target = this.target;
        // Guards against a second unbind, since the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the field references are cleared. The click listeners that the view set itself in
        // loadImage stay on the tiles.
        target.ivPic1 = null;
        target.ivPic2 = null;
        target.ivPic3 = null;
        target.labelPic = null;
        target.ivPic4 = null;
        target.ivPic5 = null;
    }
}
