/*
 * Connects CarFragment's view fields and retry-button click to the inflated layout, and removes
 * them again in unbind.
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

public class CarFragment_ViewBinding extends AbsDynamicFragment_ViewBinding {
  private CarFragment target;

  private View view2131298372;

  @UiThread
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    // The parent binding sets the inherited fields first.
    super(target, source);

    this.target = target;

    View view;
    target.homeContentLV = Utils.findRequiredViewAsType(source, R.id.home_contentLV, "field 'homeContentLV'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.emptylayout, "field 'mEmptyLayout'");
    target.rlModulenameRefresh = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'", BGARefreshLayout.class);
    // Kept in a field so unbind can detach the listener; DebouncingOnClickListener ignores rapid
    // repeat clicks before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.empty_refreshbtn, "method 'onViewClicked'");
    view2131298372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarFragment target = this.target;
    // Unbinding twice throws; clearing target first marks this binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeContentLV = null;
    target.mEmptyLayout = null;
    target.rlModulenameRefresh = null;

    // Dropping the listener releases its reference to the fragment.
    view2131298372.setOnClickListener(null);
    view2131298372 = null;

    super.unbind();
  }
}
