/*
 * Wires the four buttons of PostMenuPopup's layout to its onViewClicked method and keeps the views
 * so unbind can detach them. ButterKnife's findRequiredView throws if an id is missing from the
 * inflated layout. Each DebouncingOnClickListener drops a repeat click that arrives before the
 * previous one has been handled.
 */
package com.melvitra.kcwc.me.patnewcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class PostMenuPopup_ViewBinding implements Unbinder {
  private PostMenuPopup target;

  private View letterView;

  private View photoView;

  private View toutiaoView;

  private View cancelView;

  @UiThread
  public PostMenuPopup_ViewBinding(final PostMenuPopup target, View source) {
    this.target = target;

    View view;
    // All four buttons share one handler; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_letter, "method 'onViewClicked'");
    letterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo, "method 'onViewClicked'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_toutiao, "method 'onViewClicked'");
    toutiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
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
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes each listener before dropping the reference, so the views no longer call into the
    // popup.
    letterView.setOnClickListener(null);
    letterView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    toutiaoView.setOnClickListener(null);
    toutiaoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
