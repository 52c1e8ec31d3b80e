/*
 * Binds TabHomeFragment's views from a source view. The constructor looks up each required view by
 * ID and stores the tab bar, pager, app bar and scan button in the fragment's fields. Clicks on
 * the scan, search, like and posting buttons go to onViewClicked through debouncing listeners.
 * unbind reverses this by clearing the fragment fields and the listeners, and a second call
 * throws.
 */
package com.melvitra.kcwc.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.NoPreloadViewPager;
import com.melvitra.kcwc.view.audiotrack.AudioTrackTabLayout;

public class TabHomeFragment_ViewBinding implements Unbinder {
  private TabHomeFragment target;

  /**
   * Button views are kept here so unbind can remove their listeners; only the scan button is also
   * a fragment field.
   */
  private View btnScanView;

  private View btnSearchView;

  private View btnLikeView;

  private View btnPostingView;

  @UiThread
  public TabHomeFragment_ViewBinding(final TabHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the ID is absent, naming the field
    // in its message.
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", AudioTrackTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_contentVP, "field 'mViewPager'", NoPreloadViewPager.class);
    target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btn_scan' and method 'onViewClicked'");
    target.btn_scan = Utils.castView(view, R.id.btn_scan, "field 'btn_scan'", ImageView.class);
    btnScanView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables on the next
    // main-thread post, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_like, "method 'onViewClicked'");
    btnLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_posting, "method 'onViewClicked'");
    btnPostingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;
    target.tabBar = null;
    target.mViewPager = null;
    target.layoutAppBar = null;
    target.btn_scan = null;
    // Removing each listener drops the reference to the fragment held by its anonymous class.
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
    btnPostingView.setOnClickListener(null);
    btnPostingView = null;
  }
}
