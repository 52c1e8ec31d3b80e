/*
 * Binds the brandName TextView found inside a MyItemView row to that row's field, and unbind
 * clears the field so the row no longer holds the view.
 */
package com.melvitra.kcwc.friend.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class LotterySelectCityActivity$MyItemView_ViewBinding implements Unbinder {
  private LotterySelectCityActivity.MyItemView target;

  @UiThread
  public LotterySelectCityActivity$MyItemView_ViewBinding(LotterySelectCityActivity.MyItemView target) {
    // The row view is both the target and the view hierarchy that brandName is looked up in.
    this(target, target);
  }

  @UiThread
  public LotterySelectCityActivity$MyItemView_ViewBinding(LotterySelectCityActivity.MyItemView target,
      View source) {
    this.target = target;

    target.brandName = Utils.findRequiredViewAsType(source, R.id.brandName, "field 'brandName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotterySelectCityActivity.MyItemView target = this.target;
    // A second unbind call throws, because the target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandName = null;
  }
}
