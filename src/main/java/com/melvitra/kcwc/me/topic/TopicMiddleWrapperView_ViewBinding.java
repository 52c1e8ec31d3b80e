/*
 * Fills TopicMiddleWrapperView's bound fields from a view tree and releases the target again on
 * unbind.
 */
package com.melvitra.kcwc.me.topic;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class TopicMiddleWrapperView_ViewBinding implements Unbinder {
  private TopicMiddleWrapperView target;

  @UiThread
  public TopicMiddleWrapperView_ViewBinding(TopicMiddleWrapperView target) {
    // Using the target as the source makes the lookup search the view itself, which holds the
    // inflated layout.
    this(target, target);
  }

  @UiThread
  public TopicMiddleWrapperView_ViewBinding(TopicMiddleWrapperView target, View source) {
    this.target = target;

    // Throws if tv_content is missing or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.margins = res.getDimensionPixelSize(R.dimen.dp10);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicMiddleWrapperView target = this.target;
    // A second unbind throws; margins, a plain int, is left unchanged.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
