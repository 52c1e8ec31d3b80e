/*
 * Binds TopicMiddleGridPicView's gvPic field to the gv_pic view found under the given source view;
 * the one-argument constructor searches the target itself. A missing view or a view of the wrong
 * type makes the lookup throw, and unbind clears the field but throws IllegalStateException if
 * called again.
 */
package com.melvitra.kcwc.me.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.MyGridView;

public class TopicMiddleGridPicView_ViewBinding implements Unbinder {
  private TopicMiddleGridPicView target;

  @UiThread
  public TopicMiddleGridPicView_ViewBinding(TopicMiddleGridPicView target) {
    this(target, target);
  }

  @UiThread
  public TopicMiddleGridPicView_ViewBinding(TopicMiddleGridPicView target, View source) {
    this.target = target;

    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicMiddleGridPicView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPic = null;
  }
}
