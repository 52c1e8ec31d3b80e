/*
 * Binds TopicMiddleView's coverSdv and titleTv fields to the cover_sdv and title_tv views found
 * under the source view; the one-argument form searches the target itself. A missing view or a
 * view of the wrong type makes the lookup throw, and unbind clears both fields but throws
 * IllegalStateException on a second call because target has been set to null.
 */
package com.melvitra.kcwc.me.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class TopicMiddleView_ViewBinding implements Unbinder {
  private TopicMiddleView target;

  @UiThread
  public TopicMiddleView_ViewBinding(TopicMiddleView target) {
    this(target, target);
  }

  @UiThread
  public TopicMiddleView_ViewBinding(TopicMiddleView target, View source) {
    this.target = target;

    target.coverSdv = Utils.findRequiredViewAsType(source, R.id.cover_sdv, "field 'coverSdv'", SimpleDraweeView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicMiddleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverSdv = null;
    target.titleTv = null;
  }
}
