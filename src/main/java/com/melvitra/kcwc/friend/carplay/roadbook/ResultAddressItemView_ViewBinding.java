/*
 * Looks up the name, address and divider views of a ResultAddressItemView by id and stores them in
 * its fields, then clears them on unbind. The target reference is dropped first, so calling unbind
 * twice throws instead of clearing again.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class ResultAddressItemView_ViewBinding implements Unbinder {
  private ResultAddressItemView target;

  @UiThread
  public ResultAddressItemView_ViewBinding(ResultAddressItemView target) {
    // Using the target as the source means its layout must already be inflated into it.
    this(target, target);
  }

  @UiThread
  public ResultAddressItemView_ViewBinding(ResultAddressItemView target, View source) {
    this.target = target;

    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'addressNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultAddressItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressNameTv = null;
    target.addressTv = null;
    target.divider = null;
  }
}
