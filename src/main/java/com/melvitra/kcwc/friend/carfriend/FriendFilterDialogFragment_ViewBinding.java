/*
 * Wires FriendFilterDialogFragment's annotated fields to the views in its filter layout and routes
 * clicks on eight of them to the fragment's onViewClicked. The constructor looks up each id under
 * source and casts the view into the fragment's field. For clickable views it also keeps the raw
 * view and attaches a debouncing listener that passes the clicked view on. One handler receives
 * clicks from the star, close, reset, submit, location, gender, profession and car-search views,
 * so onViewClicked must tell them apart by the view it gets. unbind nulls the fragment's fields,
 * then removes each listener, and may run only once.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.MyGridView;
import com.melvitra.kcwc.view.RangeSeekBar;

public class FriendFilterDialogFragment_ViewBinding implements Unbinder {
  private FriendFilterDialogFragment target;

  /**
   * These are raw references to the eight clickable views, held only so unbind can remove their
   * listeners.
   */
  private View starRlView;

  private View btnCloseView;

  private View btnResetView;

  private View btnSubmitView;

  private View locationLlView;

  private View genderRlView;

  private View professionRlView;

  private View carSearchInputView;

  @UiThread
  public FriendFilterDialogFragment_ViewBinding(final FriendFilterDialogFragment target,
      View source) {
    // target is a final parameter so the anonymous listeners below can capture it.
    this.target = target;

    View view;
    // Each clickable view follows the same pattern. findRequiredView throws if the id is absent,
    // castView throws if the type is wrong, and the raw view is stored before its listener is set.
    view = Utils.findRequiredView(source, R.id.star_rl, "field 'mStarRl' and method 'onViewClicked'");
    target.mStarRl = Utils.castView(view, R.id.star_rl, "field 'mStarRl'", RelativeLayout.class);
    starRlView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then doClick forwards the clicked view
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // star_tv is bound for display only; no listener is attached.
    target.mStatTv = Utils.findRequiredViewAsType(source, R.id.star_tv, "field 'mStatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", TextView.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views get fields but no click handling here.
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.myLocationTv = Utils.findRequiredViewAsType(source, R.id.my_location_tv, "field 'myLocationTv'", TextView.class);
    target.startIv = Utils.findRequiredViewAsType(source, R.id.startIv, "field 'startIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.location_ll, "field 'locationLl' and method 'onViewClicked'");
    target.locationLl = Utils.castView(view, R.id.location_ll, "field 'locationLl'", LinearLayout.class);
    locationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    // Distance and age use the project's RangeSeekBar type, so a layout element of another type
    // makes this cast throw.
    target.distanceSeekBar = Utils.findRequiredViewAsType(source, R.id.distance_seek_bar, "field 'distanceSeekBar'", RangeSeekBar.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
    target.genderIv = Utils.findRequiredViewAsType(source, R.id.gender_iv, "field 'genderIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gender_rl, "field 'genderRl' and method 'onViewClicked'");
    target.genderRl = Utils.castView(view, R.id.gender_rl, "field 'genderRl'", LinearLayout.class);
    genderRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ageRl = Utils.findRequiredViewAsType(source, R.id.age_rl, "field 'ageRl'", RelativeLayout.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.ageSeekBar = Utils.findRequiredViewAsType(source, R.id.age_seek_bar, "field 'ageSeekBar'", RangeSeekBar.class);
    target.professionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'professionTv'", TextView.class);
    target.professionIv = Utils.findRequiredViewAsType(source, R.id.profession_iv, "field 'professionIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.profession_rl, "field 'professionRl' and method 'onViewClicked'");
    target.professionRl = Utils.castView(view, R.id.profession_rl, "field 'professionRl'", RelativeLayout.class);
    professionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The identity choices are a RadioGroup and four CheckBoxes, bound here without any listeners.
    target.identityRg = Utils.findRequiredViewAsType(source, R.id.identity_rg, "field 'identityRg'", RadioGroup.class);
    target.modelCb = Utils.findRequiredViewAsType(source, R.id.model_cb, "field 'modelCb'", CheckBox.class);
    target.vipCb = Utils.findRequiredViewAsType(source, R.id.vip_cb, "field 'vipCb'", CheckBox.class);
    target.saleCb = Utils.findRequiredViewAsType(source, R.id.sale_cb, "field 'saleCb'", CheckBox.class);
    target.doyenCb = Utils.findRequiredViewAsType(source, R.id.doyen_cb, "field 'doyenCb'", CheckBox.class);
    target.tagFl = Utils.findRequiredViewAsType(source, R.id.tag_fl, "field 'tagFl'", FlowLayout.class);
    target.genderGridView = Utils.findRequiredViewAsType(source, R.id.gender_grid_view, "field 'genderGridView'", MyGridView.class);
    // The car search view is cast as a TextView and, like the other seven, is handled by click.
    view = Utils.findRequiredView(source, R.id.car_search_input, "field 'carSearchInput' and method 'onViewClicked'");
    target.carSearchInput = Utils.castView(view, R.id.car_search_input, "field 'carSearchInput'", TextView.class);
    carSearchInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFilterDialogFragment target = this.target;
    // A second unbind throws instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so the binding counts as used even if a later step
    // fails.
    this.target = null;

    // Fields are nulled so the fragment stops holding its views after teardown.
    target.mStarRl = null;
    target.mStatTv = null;
    target.btnClose = null;
    target.btnReset = null;
    target.btnSubmit = null;
    target.layoutTitleBar = null;
    target.locationTv = null;
    target.myLocationTv = null;
    target.startIv = null;
    target.locationLl = null;
    target.distanceTv = null;
    target.distanceSeekBar = null;
    target.genderTv = null;
    target.genderIv = null;
    target.genderRl = null;
    target.ageRl = null;
    target.ageTv = null;
    target.ageSeekBar = null;
    target.professionTv = null;
    target.professionIv = null;
    target.professionRl = null;
    target.identityRg = null;
    target.modelCb = null;
    target.vipCb = null;
    target.saleCb = null;
    target.doyenCb = null;
    target.tagFl = null;
    target.genderGridView = null;
    target.carSearchInput = null;

    // Each listener captures the fragment, so detaching them stops the views from keeping it
    // reachable. These pairs can run in any order.
    starRlView.setOnClickListener(null);
    starRlView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    locationLlView.setOnClickListener(null);
    locationLlView = null;
    genderRlView.setOnClickListener(null);
    genderRlView = null;
    professionRlView.setOnClickListener(null);
    professionRlView = null;
    carSearchInputView.setOnClickListener(null);
    carSearchInputView = null;
  }
}
