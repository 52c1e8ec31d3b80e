/*
 * Binds SelectLocationNodeActivity's view fields to views found by id and sends clicks on the city
 * row, clear icon and cancel label to its onViewClicked. The constructor does every lookup at
 * once, and unbind reverses them. Each lookup throws with the quoted field description if the id
 * is missing or the view has the wrong type, so the layout must contain every id listed here.
 */
package com.melvitra.kcwc.app.locationnode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public class SelectLocationNodeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null afterwards marks the binding as released.
   */
  private SelectLocationNodeActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View cityView;

  private View clearView;

  private View cancelView;

  @UiThread
  public SelectLocationNodeActivity_ViewBinding(SelectLocationNodeActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationNodeActivity_ViewBinding(final SelectLocationNodeActivity target, View source) {
    this.target = target;

    View view;
    target.filterTitle = Utils.findRequiredViewAsType(source, R.id.filterTitle, "field 'filterTitle'", TextView.class);
    target.filterImg = Utils.findRequiredViewAsType(source, R.id.filterImg, "field 'filterImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.selectaddress_city, "field 'mCityLayout' and method 'onViewClicked'");
    target.mCityLayout = Utils.castView(view, R.id.selectaddress_city, "field 'mCityLayout'", LinearLayout.class);
    cityView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not open the city picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etsearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'mSearchClear' and method 'onViewClicked'");
    target.mSearchClear = Utils.castView(view, R.id.search_clear, "field 'mSearchClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectpos_cancl, "field 'selectposCancl' and method 'onViewClicked'");
    target.selectposCancl = Utils.castView(view, R.id.selectpos_cancl, "field 'selectposCancl'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.mAddressLv = Utils.findRequiredViewAsType(source, R.id.selectaddress_lv, "field 'mAddressLv'", ListView.class);
    target.ivLocatingImg = Utils.findRequiredViewAsType(source, R.id.iv_locating_img, "field 'ivLocatingImg'", ImageView.class);
    target.layoutLocating = Utils.findRequiredViewAsType(source, R.id.layout_locating, "field 'layoutLocating'", RelativeLayout.class);
    // These two are bound as plain View because the activity only toggles their visibility.
    target.layoutDefaultContent = Utils.findRequiredView(source, R.id.layout_default_content, "field 'layoutDefaultContent'");
    target.layoutResultContent = Utils.findRequiredView(source, R.id.layout_result_content, "field 'layoutResultContent'");
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", PagerSlidingTabStrip.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationNodeActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references after unbind.
    target.filterTitle = null;
    target.filterImg = null;
    target.mCityLayout = null;
    target.etSearch = null;
    target.mSearchClear = null;
    target.selectposCancl = null;
    target.searchLayout = null;
    target.mAddressLv = null;
    target.ivLocatingImg = null;
    target.layoutLocating = null;
    target.layoutDefaultContent = null;
    target.layoutResultContent = null;
    target.mTabs = null;
    target.vpContent = null;
    target.tvTip = null;

    // Listeners are detached through the kept views rather than the activity fields, which were
    // already nulled above.
    cityView.setOnClickListener(null);
    cityView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
