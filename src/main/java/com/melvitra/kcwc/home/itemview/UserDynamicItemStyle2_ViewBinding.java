/*
 * Looks up UserDynamicItemStyle2's three child views by id, checks their types and assigns them to
 * its fields. unbind nulls those fields and throws IllegalStateException if called a second time.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class UserDynamicItemStyle2_ViewBinding implements Unbinder {
  private UserDynamicItemStyle2 target;

  @UiThread
  public UserDynamicItemStyle2_ViewBinding(UserDynamicItemStyle2 target) {
    // The view binds to itself, so source is the target.
    this(target, target);
  }

  @UiThread
  public UserDynamicItemStyle2_ViewBinding(UserDynamicItemStyle2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.mLayoutDynamic = Utils.findRequiredViewAsType(source, R.id.homecom_dynamic, "field 'mLayoutDynamic'", PostRootView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.stick_ll, "field 'mTop'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", UserDynamicBottomStyle2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDynamicItemStyle2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutDynamic = null;
    target.mTop = null;
    target.layoutBottom = null;
  }
}
