/*
 * Binds PleasePlayFragment's list, empty layout and refresh layout views by id, and routes clicks
 * on the empty-state refresh button to onViewClicked. unbind reverses all of it.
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

public class PleasePlayFragment_ViewBinding extends AbsDynamicFragment_ViewBinding {
  private PleasePlayFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view2131298372;

  @UiThread
  public PleasePlayFragment_ViewBinding(final PleasePlayFragment target, View source) {
    super(target, source);

    this.target = target;

    target.homeContentLV = Utils.findRequiredViewAsType(source, R.id.home_contentLV, "field 'homeContentLV'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.emptylayout, "field 'mEmptyLayout'");
    target.rlModulenameRefresh = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'", BGARefreshLayout.class);
    // findRequiredView throws if the id is missing from the layout. The debouncing listener drops
    // rapid repeat clicks before calling onViewClicked.
    view2131298372 = Utils.findRequiredView(source, R.id.empty_refreshbtn, "method 'onViewClicked'");
    view2131298372.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PleasePlayFragment target = this.target;
    // A second unbind throws. The target is cleared first, then each field and the listener, and
    // the parent binding is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeContentLV = null;
    target.mEmptyLayout = null;
    target.rlModulenameRefresh = null;

    view2131298372.setOnClickListener(null);
    view2131298372 = null;

    super.unbind();
  }
}
