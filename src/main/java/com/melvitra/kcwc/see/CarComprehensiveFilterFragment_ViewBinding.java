/*
 * Wires a CarComprehensiveFilterFragment to its inflated layout with the Butter Knife library. The
 * constructor finds each view by resource id under source, stores it in a field of the fragment,
 * and attaches click listeners that all forward to the fragment's single onViewClicked(View)
 * handler. The binding keeps its own references to the seven clickable views so that unbind can
 * later detach their listeners. unbind reverses this work, clearing the fragment's view fields and
 * listeners, and may succeed only once per binding.
 */
package com.melvitra.kcwc.see;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.MyGridView;
import com.melvitra.kcwc.view.RangeSeekBar;

public class CarComprehensiveFilterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone, which
   * is how a repeated unbind is detected.
   */
  private CarComprehensiveFilterFragment target;

  /**
   * Kept only so unbind can remove the listener attached here; the fragment's own btnBack field is
   * cleared separately.
   */
  private View viewBtnBack;

  private View viewBtnClose;

  private View viewBtnReset;

  private View viewBtnSubmit;

  private View viewBtnSelectBrand;

  private View viewCarSearchInput;

  /**
   * No fragment field receives this view, so the binding holds the only reference, used just to
   * detach its listener.
   */
  private View viewLinLayout;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is absent under source, and
   * the string argument names the field or method in that error. A view of the wrong widget type
   * fails the cast the same way, so a layout edit that changes a widget type breaks at bind time
   * rather than later.
   */
  @UiThread
  public CarComprehensiveFilterFragment_ViewBinding(final CarComprehensiveFilterFragment target,
      View source) {
    this.target = target;

    View view;
    target.carTypeRecycler = Utils.findRequiredViewAsType(source, R.id.car_type_recycler, "field 'carTypeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // All clickable views share target.onViewClicked, so that method has to branch on v's id to
    // tell back, close, search, reset, submit, brand and lin_layout clicks apart. The debouncing
    // listener filters out rapid repeat clicks, guarding against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_search_input, "field 'carSearchInput' and method 'onViewClicked'");
    target.carSearchInput = Utils.castView(view, R.id.car_search_input, "field 'carSearchInput'", TextView.class);
    viewCarSearchInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", TextView.class);
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.gvBrands = Utils.findRequiredViewAsType(source, R.id.gv_brands, "field 'gvBrands'", FlowLayout.class);
    // The description names both a field and a method because this view is stored on the fragment
    // and also given a click listener, unlike the plain lookups around it.
    view = Utils.findRequiredView(source, R.id.btn_select_brand, "field 'btnSelectBrand' and method 'onViewClicked'");
    target.btnSelectBrand = Utils.castView(view, R.id.btn_select_brand, "field 'btnSelectBrand'", FrameLayout.class);
    viewBtnSelectBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gvPowerType = Utils.findRequiredViewAsType(source, R.id.gv_power_type, "field 'gvPowerType'", MyGridView.class);
    target.gvPrice = Utils.findRequiredViewAsType(source, R.id.gv_price, "field 'gvPrice'", MyGridView.class);
    target.gvSeats = Utils.findRequiredViewAsType(source, R.id.gv_seats, "field 'gvSeats'", MyGridView.class);
    target.gvUse = Utils.findRequiredViewAsType(source, R.id.gv_use, "field 'gvUse'", MyGridView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", RangeSeekBar.class);
    target.cbNewEnergy = Utils.findRequiredViewAsType(source, R.id.cb_new_energy, "field 'cbNewEnergy'", CheckBox.class);
    target.minPriceInput = Utils.findRequiredViewAsType(source, R.id.min_price_input, "field 'minPriceInput'", EditText.class);
    target.maxPriceInput = Utils.findRequiredViewAsType(source, R.id.max_price_input, "field 'maxPriceInput'", EditText.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // Bound for its click only; the description names no field, so nothing on the fragment is
    // assigned.
    view = Utils.findRequiredView(source, R.id.lin_layout, "method 'onViewClicked'");
    viewLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call when the fragment's view is torn down; a second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarComprehensiveFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared before any field is touched, so a later unbind fails at the
    // check above instead of clearing again.
    this.target = null;

    // All eighteen view fields are nulled so the fragment holds no views from the discarded
    // layout.
    target.carTypeRecycler = null;
    target.btnBack = null;
    target.btnClose = null;
    target.carSearchInput = null;
    target.btnReset = null;
    target.btnSubmit = null;
    target.layoutTitleBar = null;
    target.gvBrands = null;
    target.btnSelectBrand = null;
    target.gvPowerType = null;
    target.gvPrice = null;
    target.gvSeats = null;
    target.gvUse = null;
    target.seekbar = null;
    target.cbNewEnergy = null;
    target.minPriceInput = null;
    target.maxPriceInput = null;
    target.bottomLayout = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target, and a view that outlives the fragment would otherwise keep it reachable.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewCarSearchInput.setOnClickListener(null);
    viewCarSearchInput = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnSelectBrand.setOnClickListener(null);
    viewBtnSelectBrand = null;
    viewLinLayout.setOnClickListener(null);
    viewLinLayout = null;
  }
}
