/*
 * Binds ZanUserOrgDynamicItem's three view fields by id and puts a debouncing click listener on
 * homeevent_btn that calls onViewClicked. unbind nulls the fields and removes that listener again.
 * Each lookup is required, so a missing id or a view of the wrong type throws during construction.
 */
package com.melvitra.kcwc.me.favourite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.home.itemview.PostEventRootView;

public class ZanUserOrgDynamicItem_ViewBinding implements Unbinder {
  private ZanUserOrgDynamicItem target;

  /**
   * Kept so unbind can remove the click listener it set, which ends the button's reference back to
   * the item.
   */
  private View homeeventBtnView;

  @UiThread
  public ZanUserOrgDynamicItem_ViewBinding(ZanUserOrgDynamicItem target) {
    this(target, target);
  }

  @UiThread
  public ZanUserOrgDynamicItem_ViewBinding(final ZanUserOrgDynamicItem target, View source) {
    this.target = target;

    View view;
    target.homeeventDynamic = Utils.findRequiredViewAsType(source, R.id.homeevent_dynamic, "field 'homeeventDynamic'", PostEventRootView.class);
    // Looked up untyped first so the same view serves both the field cast and the listener. The
    // message names both bindings, so a missing id reports each one that depends on it.
    view = Utils.findRequiredView(source, R.id.homeevent_btn, "field 'homeeventBtn' and method 'onViewClicked'");
    target.homeeventBtn = Utils.castView(view, R.id.homeevent_btn, "field 'homeeventBtn'", TextView.class);
    homeeventBtnView = view;
    // DebouncingOnClickListener drops quick repeat taps, so a fast double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTop = Utils.findRequiredViewAsType(source, R.id.stick_ll, "field 'mTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZanUserOrgDynamicItem target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeeventDynamic = null;
    target.homeeventBtn = null;
    target.mTop = null;

    homeeventBtnView.setOnClickListener(null);
    homeeventBtnView = null;
  }
}
