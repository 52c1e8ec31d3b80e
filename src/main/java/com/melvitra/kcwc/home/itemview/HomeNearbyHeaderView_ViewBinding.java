/*
 * Connects HomeNearbyHeaderView's fields and its single onViewClicked(View) handler to the
 * inflated layout when ButterKnife.bind(this) runs in that view. tv_location, btn_more and
 * btn_circum each get their own debounced listener that passes the clicked view on, so the
 * handler's switch on the view id decides the action. unbind clears both fields and all three
 * listeners, and can be called only once.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class HomeNearbyHeaderView_ViewBinding implements Unbinder {
  private HomeNearbyHeaderView target;

  private View viewTvLocation;

  private View viewBtnMore;

  private View viewBtnCircum;

  @UiThread
  public HomeNearbyHeaderView_ViewBinding(HomeNearbyHeaderView target) {
    this(target, target);
  }

  @UiThread
  public HomeNearbyHeaderView_ViewBinding(final HomeNearbyHeaderView target, View source) {
    this.target = target;

    View view;
    // tv_location is both a field and a click source, so it is looked up once as a plain view and
    // then cast, letting one lookup serve both roles.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvLocations = Utils.findRequiredViewAsType(source, R.id.rv_locations, "field 'rvLocations'", RecyclerView.class);
    // btn_more and btn_circum have no field in the target; the binding keeps them here only so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_circum, "method 'onViewClicked'");
    viewBtnCircum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNearbyHeaderView target = this.target;
    // Throws on a second call, after target has been nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.rvLocations = null;

    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
    viewBtnCircum.setOnClickListener(null);
    viewBtnCircum = null;
  }
}
