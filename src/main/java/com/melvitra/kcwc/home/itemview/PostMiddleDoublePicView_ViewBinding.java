/*
 * Binds the single annotated field of PostMiddleDoublePicView by finding the grid by id, and
 * clears it again on unbind.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.MyGridView;

public class PostMiddleDoublePicView_ViewBinding implements Unbinder {
  private PostMiddleDoublePicView target;

  @UiThread
  public PostMiddleDoublePicView_ViewBinding(PostMiddleDoublePicView target) {
    this(target, target);
  }

  @UiThread
  public PostMiddleDoublePicView_ViewBinding(PostMiddleDoublePicView target, View source) {
    this.target = target;

    // Throws if gv_pic is missing from source or is not a MyGridView.
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostMiddleDoublePicView target = this.target;
    // Target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPic = null;
  }
}
