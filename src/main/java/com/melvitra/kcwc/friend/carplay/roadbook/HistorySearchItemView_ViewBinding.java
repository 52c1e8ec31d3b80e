/*
 * Injects the flow layout into the search history row by id and clears that reference on unbind,
 * which may run only once per binding.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FlowLayout;

public class HistorySearchItemView_ViewBinding implements Unbinder {
  private HistorySearchItemView target;

  @UiThread
  public HistorySearchItemView_ViewBinding(HistorySearchItemView target) {
    // The row itself is the root that is searched for flow_layout.
    this(target, target);
  }

  @UiThread
  public HistorySearchItemView_ViewBinding(HistorySearchItemView target, View source) {
    this.target = target;

    // Throws if no flow_layout view exists under source or it is not a FlowLayout.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySearchItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
  }
}
