/*
 * Binds the grid field of NodeEvaluationMiddleDoublePicView from its layout and resolves dp2 and
 * dp3 to pixel sizes. unbind clears the grid reference and can run only once.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.MyGridView;

public class NodeEvaluationMiddleDoublePicView_ViewBinding implements Unbinder {
  private NodeEvaluationMiddleDoublePicView target;

  @UiThread
  public NodeEvaluationMiddleDoublePicView_ViewBinding(NodeEvaluationMiddleDoublePicView target) {
    this(target, target);
  }

  @UiThread
  public NodeEvaluationMiddleDoublePicView_ViewBinding(NodeEvaluationMiddleDoublePicView target,
      View source) {
    this.target = target;

    // Throws if gv_pic is missing from the layout or is not a MyGridView.
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'", MyGridView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The pixel values are set here, so initView can use dp2 for grid spacing as soon as binding
    // returns.
    target.dp3 = res.getDimensionPixelSize(R.dimen.dp3);
    target.dp2 = res.getDimensionPixelSize(R.dimen.dp2);
  }

  @Override
  @CallSuper
  public void unbind() {
    NodeEvaluationMiddleDoublePicView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPic = null;
  }
}
