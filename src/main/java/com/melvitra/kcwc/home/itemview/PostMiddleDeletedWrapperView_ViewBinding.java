/*
 * Binds the annotated fields of PostMiddleDeletedWrapperView: the content text view found by id
 * and the margin dimension in pixels. unbind clears the view field and drops the target.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class PostMiddleDeletedWrapperView_ViewBinding implements Unbinder {
  private PostMiddleDeletedWrapperView target;

  @UiThread
  public PostMiddleDeletedWrapperView_ViewBinding(PostMiddleDeletedWrapperView target) {
    // The wrapper is its own search root.
    this(target, target);
  }

  @UiThread
  public PostMiddleDeletedWrapperView_ViewBinding(PostMiddleDeletedWrapperView target,
      View source) {
    this.target = target;

    // Throws if tv_content is missing from source or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.margins = res.getDimensionPixelSize(R.dimen.dp10);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostMiddleDeletedWrapperView target = this.target;
    // Target is nulled on the first call, so unbinding twice throws; margins keeps its value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
