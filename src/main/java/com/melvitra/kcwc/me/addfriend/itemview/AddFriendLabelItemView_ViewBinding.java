/*
 * Looks up tv_label under the source view and stores it in AddFriendLabelItemView.tvLabel, failing
 * if the id is absent or is not a TextView. unbind() nulls the field once and throws on a second
 * call.
 */
package com.melvitra.kcwc.me.addfriend.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class AddFriendLabelItemView_ViewBinding implements Unbinder {
  private AddFriendLabelItemView target;

  @UiThread
  public AddFriendLabelItemView_ViewBinding(AddFriendLabelItemView target) {
    // The label view inflates into itself, so it is its own search root.
    this(target, target);
  }

  @UiThread
  public AddFriendLabelItemView_ViewBinding(AddFriendLabelItemView target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendLabelItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
