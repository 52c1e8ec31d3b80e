/*
 * Fills and clears the annotated view fields of BaseElevenMessageItem. The constructor resolves
 * five required ids under the source view, and unbind sets the same fields back to null once.
 */
package com.melvitra.kcwc.me.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class BaseElevenMessageItem_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, after which the binding cannot be used again.
   */
  private BaseElevenMessageItem target;

  @UiThread
  public BaseElevenMessageItem_ViewBinding(BaseElevenMessageItem target) {
    // Ids are resolved under the row itself, because the row is its own root view.
    this(target, target);
  }

  @UiThread
  public BaseElevenMessageItem_ViewBinding(BaseElevenMessageItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must keep
    // all five ids.
    target.mExternaltime = Utils.findRequiredViewAsType(source, R.id.externaltime, "field 'mExternaltime'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.msgstore_avatarIv, "field 'avatarIv'", SimpleDraweeView.class);
    target.gotoTv = Utils.findRequiredViewAsType(source, R.id.msgstore_gotoTv, "field 'gotoTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.msgstore_titleTv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.msgstore_contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseElevenMessageItem target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExternaltime = null;
    target.avatarIv = null;
    target.gotoTv = null;
    target.titleTv = null;
    target.contentTv = null;
  }
}
