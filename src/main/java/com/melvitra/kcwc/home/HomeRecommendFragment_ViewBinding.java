/*
 * Binds this fragment's views after the parent binding has bound its own. It also wires the
 * empty-page refresh button to `onViewClicked` through a debouncing click listener. `unbind`
 * clears the fields and detaches that listener, then unbinds the parent.
 */
package com.melvitra.kcwc.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;

public class HomeRecommendFragment_ViewBinding extends AbsDynamicFragment_ViewBinding {
  private HomeRecommendFragment target;

  /**
   * Kept so that `unbind` can detach the click listener from the same view.
   */
  private View emptyRefreshbtnView;

  @UiThread
  public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment target, View source) {
    super(target, source);

    this.target = target;

    target.homeContentLV = Utils.findRequiredViewAsType(source, R.id.home_contentLV, "field 'homeContentLV'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; the text names both for the error
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.empty_refreshbtn, "field 'emptyRefreshbtn' and method 'onViewClicked'");
    target.emptyRefreshbtn = Utils.castView(view, R.id.empty_refreshbtn, "field 'emptyRefreshbtn'", CustomTextView.class);
    emptyRefreshbtnView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so a
    // quick double tap calls `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.emptylayout, "field 'mEmptyLayout'");
    target.rlModulenameRefresh = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // A second `unbind` throws here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeContentLV = null;
    target.emptyTv = null;
    target.emptyRefreshbtn = null;
    target.mEmptyLayout = null;
    target.rlModulenameRefresh = null;

    // Removing the listener stops the button from keeping a reference to the cleared fragment.
    emptyRefreshbtnView.setOnClickListener(null);
    emptyRefreshbtnView = null;

    super.unbind();
  }
}
