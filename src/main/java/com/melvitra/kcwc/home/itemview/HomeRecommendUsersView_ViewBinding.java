/*
 * Connects HomeRecommendUsersView to its layout. It puts rv_user into the view's field and routes
 * taps on btn_more to onViewClicked; unbind undoes both.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class HomeRecommendUsersView_ViewBinding implements Unbinder {
  private HomeRecommendUsersView target;

  private View btnMoreView;

  @UiThread
  public HomeRecommendUsersView_ViewBinding(HomeRecommendUsersView target) {
    this(target, target);
  }

  @UiThread
  public HomeRecommendUsersView_ViewBinding(final HomeRecommendUsersView target, View source) {
    this.target = target;

    View view;
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    // btn_more is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    btnMoreView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendUsersView target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUser = null;

    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
