/*
 * Binds PostFragment's three view fields from the inflated layout and routes clicks on the
 * empty-state refresh button to onViewClicked, after the base binding has done its part. unbind
 * clears those fields and the listener, then calls the base unbind.
 */
package com.melvitra.kcwc.me.mylike;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.home.AbsDynamicFragment_ViewBinding;

public class PostFragment_ViewBinding extends AbsDynamicFragment_ViewBinding {
  private PostFragment target;

  private View view7f090844;

  @UiThread
  public PostFragment_ViewBinding(final PostFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.homeContentLV = Utils.findRequiredViewAsType(source, R.id.home_contentLV, "field 'homeContentLV'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.emptylayout, "field 'mEmptyLayout'");
    target.rlModulenameRefresh = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'", BGARefreshLayout.class);
    // The button is kept in view7f090844 so unbind can remove its listener; the debouncing
    // listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.empty_refreshbtn, "method 'onViewClicked'");
    view7f090844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeContentLV = null;
    target.mEmptyLayout = null;
    target.rlModulenameRefresh = null;

    view7f090844.setOnClickListener(null);
    view7f090844 = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
