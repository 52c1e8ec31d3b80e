/*
 * Looks up rvCommon by R.id.rv_common in the inflated view and assigns it to AbsRBSearchFragment,
 * then nulls it on unbind. Finding the view is required, and unbind works once only.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class AbsRBSearchFragment_ViewBinding implements Unbinder {
  private AbsRBSearchFragment target;

  @UiThread
  public AbsRBSearchFragment_ViewBinding(AbsRBSearchFragment target, View source) {
    this.target = target;

    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsRBSearchFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommon = null;
  }
}
