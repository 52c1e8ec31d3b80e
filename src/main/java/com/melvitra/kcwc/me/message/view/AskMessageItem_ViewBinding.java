/*
 * Fills and clears the annotated view fields of AskMessageItem. The constructor looks up each id
 * under the source view and assigns it to the matching field, and unbind sets the fields back to
 * null once.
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

public class AskMessageItem_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks this binding as used up.
   */
  private AskMessageItem target;

  @UiThread
  public AskMessageItem_ViewBinding(AskMessageItem target) {
    // The row is its own view root, so ids are looked up under the row itself.
    this(target, target);
  }

  @UiThread
  public AskMessageItem_ViewBinding(AskMessageItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the inflated layout or the view has
    // the wrong type, so a layout change that drops one of these ids fails at bind time.
    target.mMsgsaskCoverIv = Utils.findRequiredViewAsType(source, R.id.msgsask_coverIv, "field 'mMsgsaskCoverIv'", SimpleDraweeView.class);
    target.msgsaskTipTv = Utils.findRequiredViewAsType(source, R.id.msgsask_tipIv, "field 'msgsaskTipTv'", TextView.class);
    target.msgsaskCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.msgsask_createTimeTv, "field 'msgsaskCreateTimeTv'", TextView.class);
    target.mMsgsaskTitleTv = Utils.findRequiredViewAsType(source, R.id.msgsask_titleTv, "field 'mMsgsaskTitleTv'", TextView.class);
    target.mMsgsaskDescTv = Utils.findRequiredViewAsType(source, R.id.msgsask_descTv, "field 'mMsgsaskDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskMessageItem target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgsaskCoverIv = null;
    target.msgsaskTipTv = null;
    target.msgsaskCreateTimeTv = null;
    target.mMsgsaskTitleTv = null;
    target.mMsgsaskDescTv = null;
  }
}
