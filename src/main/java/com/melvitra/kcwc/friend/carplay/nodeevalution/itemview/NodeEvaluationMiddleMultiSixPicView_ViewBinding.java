/*
 * Connects the six-picture view's fields to its inflated layout and clears them again.
 * ButterKnife.bind(this) in the view creates and runs it.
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

public class NodeEvaluationMiddleMultiSixPicView_ViewBinding implements Unbinder {
    private NodeEvaluationMiddleMultiSixPicView target;

    @UiThread
    public NodeEvaluationMiddleMultiSixPicView_ViewBinding(
            NodeEvaluationMiddleMultiSixPicView target) {
        // With one argument, the target itself is the root searched for the views.
        this(target, target);
    }

    @UiThread
    public NodeEvaluationMiddleMultiSixPicView_ViewBinding(
            NodeEvaluationMiddleMultiSixPicView target, View source) {
        this.target = target;

        // findRequiredViewAsType looks each id up under source and throws, naming the field, when
        // the id is absent or the view has another type. A layout change therefore fails at
        // construction.
        target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", OvalImageView.class);
        target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", OvalImageView.class);
        target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", OvalImageView.class);
        target.labelPic = Utils.findRequiredViewAsType(source, R.id.label_pic, "field 'labelPic'", TextView.class);
        target.ivPic4 = Utils.findRequiredViewAsType(source, R.id.iv_pic4, "field 'ivPic4'", OvalImageView.class);
        target.ivPic5 = Utils.findRequiredViewAsType(source, R.id.iv_pic5, "field 'ivPic5'", OvalImageView.class);
        target.ivPic6 = Utils.findRequiredViewAsType(source, R.id.iv_pic6, "field 'ivPic6'", OvalImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once: the target is cleared first, so a second call throws instead
        // of nulling the fields again.
        NodeEvaluationMiddleMultiSixPicView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic1 = null;
        target.ivPic2 = null;
        target.ivPic3 = null;
        target.labelPic = null;
        target.ivPic4 = null;
        target.ivPic5 = null;
        target.ivPic6 = null;
    }
}
