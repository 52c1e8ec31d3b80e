/*
 * Assigns GlobalSelectBrandFragment's layoutBrand from the given source view, failing if the id or
 * type does not match, and clears it on unbind.
 */
package com.melvitra.kcwc.app.selectbrand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class GlobalSelectBrandFragment_ViewBinding implements Unbinder {
  private GlobalSelectBrandFragment target;

  @UiThread
  public GlobalSelectBrandFragment_ViewBinding(GlobalSelectBrandFragment target, View source) {
    this.target = target;

    target.layoutBrand = Utils.findRequiredViewAsType(source, R.id.layout_brand, "field 'layoutBrand'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalSelectBrandFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBrand = null;
  }
}
