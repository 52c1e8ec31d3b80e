/*
 * Connects HomeRecommendLiveView to its layout. It finds the pager and label under the source
 * view, sends debounced clicks on btn_more to onViewClicked, and copies the dp3 size in pixels
 * into dp1. unbind may run only once. It nulls the two view fields and removes the click listener,
 * and a second call throws IllegalStateException.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class HomeRecommendLiveView_ViewBinding implements Unbinder {
  private HomeRecommendLiveView target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View btnMoreView;

  @UiThread
  public HomeRecommendLiveView_ViewBinding(HomeRecommendLiveView target) {
    // The target itself is the search root, because it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public HomeRecommendLiveView_ViewBinding(final HomeRecommendLiveView target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    btnMoreView = view;
    // Debounced, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Resolved to pixels for the current screen density at binding time.
    target.dp1 = source.getContext().getResources().getDimensionPixelSize(R.dimen.dp3);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendLiveView target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.label = null;

    // Removing the listener drops the anonymous class's reference to the target.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
