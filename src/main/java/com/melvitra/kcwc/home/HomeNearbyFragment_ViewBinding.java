/*
 * Binds the views of the nearby fragment's layout into its fields and releases them afterwards.
 * The constructor lets the parent binding run first, then looks up each required view by id in
 * `source` and stores it on the target. `unbind` clears this level's fields and then hands off to
 * the parent, so the two levels are released in the reverse of the order they were bound.
 */
package com.melvitra.kcwc.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;

public class HomeNearbyFragment_ViewBinding extends AbsDynamicFragment_ViewBinding {
  /**
   * Held only until `unbind`; setting it to null there is what lets a second `unbind` be detected.
   */
  private HomeNearbyFragment target;

  @UiThread
  public HomeNearbyFragment_ViewBinding(HomeNearbyFragment target, View source) {
    // The parent's fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent from `source` or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.homeContentLV = Utils.findRequiredViewAsType(source, R.id.home_contentLV, "field 'homeContentLV'", RecyclerView.class);
    target.rlModulenameRefresh = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'", BGARefreshLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyRefreshbtn = Utils.findRequiredViewAsType(source, R.id.empty_refreshbtn, "field 'emptyRefreshbtn'", CustomTextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", FrameLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    // Bound as a plain `View`, so no cast check is made for these two fields.
    target.layoutNetworkFailed = Utils.findRequiredView(source, R.id.layout_network_failed, "field 'layoutNetworkFailed'");
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.emptylayout, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind() {
    HomeNearbyFragment target = this.target;
    // A second call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeContentLV = null;
    target.rlModulenameRefresh = null;
    target.emptyTv = null;
    target.emptyRefreshbtn = null;
    target.layoutLoading = null;
    target.tvTip = null;
    target.btnRefresh = null;
    target.layoutNetworkFailed = null;
    target.mEmptyLayout = null;

    // Runs last, after this level's fields are cleared.
    super.unbind();
  }
}
