/*
 * Binds SwipeWraperItemView's inner essay view and hooks a click on swipe_delete_tv to its
 * onViewClicked through a debounced listener. The delete view is kept only so that unbind can
 * detach that listener; a second call to unbind throws.
 */
package com.melvitra.kcwc.me.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class SwipeWraperItemView_ViewBinding implements Unbinder {
  private SwipeWraperItemView target;

  private View deleteView;

  @UiThread
  public SwipeWraperItemView_ViewBinding(SwipeWraperItemView target) {
    this(target, target);
  }

  @UiThread
  public SwipeWraperItemView_ViewBinding(final SwipeWraperItemView target, View source) {
    this.target = target;

    // Fails at bind time if layout_content is missing or is not a MyEssayItemView.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", MyEssayItemView.class);
    View view;
    // No field takes this view; it serves only as a click source.
    view = Utils.findRequiredView(source, R.id.swipe_delete_tv, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipeWraperItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContent = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
