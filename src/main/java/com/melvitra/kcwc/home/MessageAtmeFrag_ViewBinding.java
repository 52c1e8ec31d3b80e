/*
 * Binds MessageAtmeFrag's annotated view fields: the constructor lets the superclass bind its own
 * fields first, then looks up each view by id in source and stores it on the target. unbind can
 * run only once. It nulls these fields and then lets the superclass clear its own.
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

public class MessageAtmeFrag_ViewBinding extends AbsDynamicFragment_ViewBinding {
  private MessageAtmeFrag target;

  @UiThread
  public MessageAtmeFrag_ViewBinding(MessageAtmeFrag target, View source) {
    super(target, source);
    this.target = target;

    target.homeContentLV =
        Utils.findRequiredViewAsType(source, R.id.home_contentLV, "field 'homeContentLV'",
            RecyclerView.class);
    target.rlModulenameRefresh =
        Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'",
            BGARefreshLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyRefreshbtn =
        Utils.findRequiredViewAsType(source, R.id.empty_refreshbtn, "field 'emptyRefreshbtn'",
            CustomTextView.class);
    target.layoutLoading =
        Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", FrameLayout.class);
    // mEmptyLayout is a plain View field, so it is looked up without a type check.
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.emptylayout, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind() {
    MessageAtmeFrag target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeContentLV = null;
    target.rlModulenameRefresh = null;
    target.emptyTv = null;
    target.emptyRefreshbtn = null;
    target.layoutLoading = null;
    target.mEmptyLayout = null;

    // The subclass fields are cleared before the superclass releases its own bindings.
    super.unbind();
  }
}
