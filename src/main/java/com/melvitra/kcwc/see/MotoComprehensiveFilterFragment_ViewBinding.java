/*
 * Connects the filter fragment's layout to its view fields and sends clicks on seven views to the
 * fragment's single onViewClicked handler. The constructor looks up each id in the inflated source
 * view, casts it to the field's type and stores it on the target. For clickable views it also
 * keeps the View privately, so unbind can remove the listener after the target's field has been
 * cleared. The source must contain every id, and unbind may run only once per binding.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.MyGridView;
import com.melvitra.kcwc.view.RangeSeekBar;

public class MotoComprehensiveFilterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that a second unbind call is an error.
   */
  private MotoComprehensiveFilterFragment target;

  /**
   * Kept separately from target.btnBack because unbind clears the target fields before it detaches
   * listeners.
   */
  private View viewBtnBack;

  private View viewBtnClose;

  private View viewBtnReset;

  private View viewBtnSubmit;

  private View viewBtnSelectBrand;

  private View viewMotoSearchInput;

  /**
   * The only stored view with no matching field on the target: linear_layout is bound just for its
   * click.
   */
  private View viewLinearLayout;

  /**
   * Any id missing from source, or a view of the wrong type, makes the Butter Knife lookup throw.
   * The quoted field and method text becomes part of that exception message.
   */
  @UiThread
  public MotoComprehensiveFilterFragment_ViewBinding(final MotoComprehensiveFilterFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null, so every later line can use view without
    // a null check.
    view =
        butterknife.internal.Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' "
            + "and method 'onViewClicked'");
    target.btnBack = butterknife.internal.Utils.castView(view, R.id.btn_back, "field 'btnBack'",
        ImageView.class);
    viewBtnBack = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a double tap on back or submit reaches the fragment once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views share this handler, so onViewClicked must tell them apart by
        // v's id. Adding a new clickable id means handling it there.
        target.onViewClicked(v);
      }
    });
    view =
        butterknife.internal.Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' "
            + "and method 'onViewClicked'");
    target.btnClose =
        butterknife.internal.Utils.castView(view, R.id.btn_close, "field 'btnClose'",
            ImageView.class);
    viewBtnClose = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view =
        butterknife.internal.Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' "
            + "and method 'onViewClicked'");
    target.btnReset =
        butterknife.internal.Utils.castView(view, R.id.btn_reset, "field 'btnReset'",
            TextView.class);
    viewBtnReset = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view =
        butterknife.internal.Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' "
            + "and method 'onViewClicked'");
    target.btnSubmit =
        butterknife.internal.Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'",
            TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no private reference.
    target.layoutTitleBar =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_title_bar,
            "field 'layoutTitleBar'", RelativeLayout.class);
    target.gvBrands =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gv_brands, "field 'gvBrands'",
            FlowLayout.class);
    view =
        butterknife.internal.Utils.findRequiredView(source, R.id.btn_select_brand, "field "
            + "'btnSelectBrand' and method 'onViewClicked'");
    target.btnSelectBrand =
        butterknife.internal.Utils.castView(view, R.id.btn_select_brand,
            "field 'btnSelectBrand'", FrameLayout.class);
    viewBtnSelectBrand = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gvPrice =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gv_price, "field 'gvPrice'",
            MyGridView.class);
    target.seekbar =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'",
            RangeSeekBar.class);
    target.cbNewEnergy =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cb_new_energy, "field 'cbNewEnergy'",
            CheckBox.class);
    target.gvCc =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gv_cc, "field 'gvCc'",
            MyGridView.class);
    target.gvMileageRange =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gv_mileage_range,
            "field 'gvMileageRange'", MyGridView.class);
    target.gvTyreNum =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gv_tyre_num, "field 'gvTyreNum'",
            MyGridView.class);
    target.minPriceInput =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.min_price_input,
            "field 'minPriceInput'", EditText.class);
    target.maxPriceInput =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.max_price_input,
            "field 'maxPriceInput'", EditText.class);
    target.motoTypeRecycler =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.moto_type_recycler,
            "field 'motoTypeRecycler'", RecyclerView.class);
    // The search field is bound as a TextView and takes a click listener like a button, rather
    // than being read as an EditText like the price inputs.
    view =
        butterknife.internal.Utils.findRequiredView(source, R.id.moto_search_input,
            "field 'moto_search_input' and method 'onViewClicked'");
    target.moto_search_input =
        butterknife.internal.Utils.castView(view, R.id.moto_search_input,
            "field 'moto_search_input'", TextView.class);
    viewMotoSearchInput = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLayout =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'",
            LinearLayout.class);
    target.mm_layout =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mm_layout, "field 'mm_layout'",
            RelativeLayout.class);
    // Only the click is bound here: no target field receives this view, so it is cleared in unbind
    // only through viewLinearLayout.
    view =
        butterknife.internal.Utils.findRequiredView(source, R.id.linear_layout,
            "method 'onViewClicked'");
    viewLinearLayout = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MotoComprehensiveFilterFragment target = this.target;
    // Calling unbind a second time finds target already null and throws instead of silently doing
    // nothing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so an exception later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    target.btnBack = null;
    target.btnClose = null;
    target.btnReset = null;
    target.btnSubmit = null;
    target.layoutTitleBar = null;
    target.gvBrands = null;
    target.btnSelectBrand = null;
    target.gvPrice = null;
    target.seekbar = null;
    target.cbNewEnergy = null;
    target.gvCc = null;
    target.gvMileageRange = null;
    target.gvTyreNum = null;
    target.minPriceInput = null;
    target.maxPriceInput = null;
    target.motoTypeRecycler = null;
    target.moto_search_input = null;
    target.bottomLayout = null;
    target.mm_layout = null;

    // Listeners are removed through the privately kept views, because the target's matching fields
    // are already null at this point.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnSelectBrand.setOnClickListener(null);
    viewBtnSelectBrand = null;
    viewMotoSearchInput.setOnClickListener(null);
    viewMotoSearchInput = null;
    viewLinearLayout.setOnClickListener(null);
    viewLinearLayout = null;
  }
}
