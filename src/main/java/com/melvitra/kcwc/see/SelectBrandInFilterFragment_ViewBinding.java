/*
 * Connects SelectBrandInFilterFragment's two layout fields and its three buttons to the inflated
 * view. The constructor looks up each view by id, assigns the layouts to the fragment and attaches
 * click listeners that all call onViewClicked, which tells the buttons apart by id. unbind
 * reverses this, clearing the fragment fields and detaching every listener.
 */
package com.melvitra.kcwc.see;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class SelectBrandInFilterFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind then throws IllegalStateException.
   */
  private SelectBrandInFilterFragment target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View closeView;

  private View resetView;

  private View submitView;

  @UiThread
  public SelectBrandInFilterFragment_ViewBinding(final SelectBrandInFilterFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or has another type; the
    // string names the field in that error.
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", LinearLayout.class);
    target.layoutBrand = Utils.findRequiredViewAsType(source, R.id.layout_brand, "field 'layoutBrand'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    closeView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap on submit is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBrandInFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so a repeat call hits the check above.
    this.target = null;

    target.layoutTitleBar = null;
    target.layoutBrand = null;

    // Detaching the listeners stops clicks from reaching the fragment after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
