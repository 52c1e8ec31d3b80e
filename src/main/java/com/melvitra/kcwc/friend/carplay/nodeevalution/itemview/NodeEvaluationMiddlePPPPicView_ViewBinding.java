/*
 * Connects the three-picture view's grid field and resolves its dp2 and dp3 dimensions to pixels.
 * unbind clears the grid reference.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.MyGridView;

public class NodeEvaluationMiddlePPPPicView_ViewBinding implements Unbinder {
    private NodeEvaluationMiddlePPPPicView target;

    @UiThread
    public NodeEvaluationMiddlePPPPicView_ViewBinding(NodeEvaluationMiddlePPPPicView target) {
        this(target, target);
    }

    @UiThread
    public NodeEvaluationMiddlePPPPicView_ViewBinding(NodeEvaluationMiddlePPPPicView target,
                                                      View source) {
        this.target = target;

        target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'", MyGridView.class);

        // The dimensions are read from the source view's resources, so dp2 and dp3 become whole
        // pixel sizes for the current screen density.
        Resources res = source.getContext().getResources();
        target.dp3 = res.getDimensionPixelSize(R.dimen.dp3);
        target.dp2 = res.getDimensionPixelSize(R.dimen.dp2);
    }

    @Override
    @CallSuper
    public void unbind() {
        NodeEvaluationMiddlePPPPicView target = this.target;
        // A second unbind throws because the first one nulled target. Only gvPic is cleared; the
        // int dimensions keep their values.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvPic = null;
    }
}
