/*
 * Connects a HomeRecommendCommunityView to its inflated layout. The two-argument constructor finds
 * the RecyclerView under the source view and sends debounced clicks on btn_more to the target's
 * onViewClicked. It also copies the dp3 dimension, in pixels, into the target. unbind undoes the
 * view and listener wiring, and it may run only once.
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

/**
 * 首页推荐_社区
 *
 */

public class HomeRecommendCommunityView_ViewBinding implements Unbinder {
  private HomeRecommendCommunityView target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View btnMoreView;

  @UiThread
  public HomeRecommendCommunityView_ViewBinding(HomeRecommendCommunityView target) {
    // The target is also the search root, because the view inflates its own layout into itself.
    this(target, target);
  }

  @UiThread
  public HomeRecommendCommunityView_ViewBinding(final HomeRecommendCommunityView target,
      View source) {
    this.target = target;

    View view;
    target.rvCommunity = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rvCommunity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Resolved to pixels for the current screen density once, when the binding is made.
    target.dp3 = source.getContext().getResources().getDimensionPixelSize(R.dimen.dp3);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendCommunityView target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommunity = null;

    // Removing the listener drops the anonymous class's reference to the target.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
