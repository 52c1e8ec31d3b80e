/*
 * Connects RoadbookNoChoujiangActivity's publish and cancel views to pulishClick and cancelClick.
 * No view fields are assigned on the activity, so this class keeps only the two views and their
 * listeners and clears them in unbind.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class RoadbookNoChoujiangActivity_ViewBinding implements Unbinder {
  private RoadbookNoChoujiangActivity target;

  private View publishView;

  private View cancelView;

  @UiThread
  public RoadbookNoChoujiangActivity_ViewBinding(RoadbookNoChoujiangActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadbookNoChoujiangActivity_ViewBinding(final RoadbookNoChoujiangActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the text names the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.lottery_publishTV, "method 'pulishClick'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.pulishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lottery_cancelTV, "method 'cancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.cancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadbookNoChoujiangActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their references to the activity once it is unbound.
    publishView.setOnClickListener(null);
    publishView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
