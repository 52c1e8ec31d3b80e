/*
 * ButterKnife binding for TitleAndUnitHolder: the constructor finds title, star, num (as an
 * EditText) and unit in source by id and assigns them to the holder's fields. Each lookup fails if
 * the view is missing or has the wrong type. unbind nulls the same four fields.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class TitleAndUnitHolder_ViewBinding implements Unbinder {
  private TitleAndUnitHolder target;

  @UiThread
  public TitleAndUnitHolder_ViewBinding(TitleAndUnitHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleAndUnitHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails the null check above.
    this.target = null;

    target.title = null;
    target.star = null;
    target.num = null;
    target.unit = null;
  }
}
