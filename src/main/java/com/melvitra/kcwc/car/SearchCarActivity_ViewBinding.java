/*
 * Connects SearchCarActivity's view fields to views found under a root view, and routes clicks on
 * back and on the clear button to its onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. Required-view lookups fail with the quoted field or method
 * description when an id is missing. unbind clears every field and listener set here, and it may
 * run only once.
 */
package com.melvitra.kcwc.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class SearchCarActivity_ViewBinding implements Unbinder {
  private SearchCarActivity target;

  private View clearClickView;

  private View backClickView;

  @UiThread
  public SearchCarActivity_ViewBinding(SearchCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCarActivity_ViewBinding(final SearchCarActivity target, View view) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class)
    ;
    View view1;
    view1 = Utils.findRequiredView(view, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view1, R.id.back, "field 'back'", TextView.class);
    backClickView = view1;
    // Both click listeners are debouncing ones, so several taps in very quick succession reach
    // onViewClicked as a single click.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvCommon = Utils.findRequiredViewAsType(view, R.id.rv_common, "field 'rvCommon'", RecyclerView.class)
    ;
    target.rvCarBrandRecycle = Utils.findRequiredViewAsType(view, R.id.rv_car_brands_recycle, "field 'rvCarBrandRecycle'", RecyclerView.class)
    ;
    // The clear button has no field on the target, so only its view is kept here so that unbind
    // can detach its listener.
    view1 = Utils.findRequiredView(view, R.id.btn_clear_text, "method 'onViewClicked'");
    clearClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCarActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.back = null;
    target.rvCommon = null;
    target.rvCarBrandRecycle = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
  }
}
