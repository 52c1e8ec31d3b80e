/*
 * Connects HomeNearbyUsersView's list and label fields, and its more-button click, to views found
 * in a source view, and undoes that wiring on unbind. The one-argument constructor uses the target
 * itself as the source. Clicks pass through a DebouncingOnClickListener before reaching
 * onViewClicked.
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

public class HomeNearbyUsersView_ViewBinding implements Unbinder {
  private HomeNearbyUsersView target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View btnMoreView;

  @UiThread
  public HomeNearbyUsersView_ViewBinding(HomeNearbyUsersView target) {
    this(target, target);
  }

  @UiThread
  public HomeNearbyUsersView_ViewBinding(final HomeNearbyUsersView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so layout
    // mismatches fail right here.
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    view =
        Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    btnMoreView = view;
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
    HomeNearbyUsersView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUser = null;
    target.label = null;

    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
