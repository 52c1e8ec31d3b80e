/*
 * Looks up HomeFollowFragment's view fields in the inflated source view and fills in the
 * home_follow_tip string, after the parent binding has set up the inherited fields. Clicks on the
 * empty-state button and the login button are both routed to onViewClicked through debouncing
 * listeners. unbind nulls every field, removes both click listeners and then unbinds the parent; a
 * second call throws.
 */
package com.melvitra.kcwc.home;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;

public class HomeFollowFragment_ViewBinding extends AbsDynamicFragment_ViewBinding {
  /**
   * Set to null by unbind, which marks these bindings as already cleared.
   */
  private HomeFollowFragment target;

  /**
   * Kept so that unbind can remove the click listener from the view.
   */
  private View emptyRefreshBtnView;

  private View loginhintBtnView;

  @UiThread
  public HomeFollowFragment_ViewBinding(final HomeFollowFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.homeContentLV = Utils.findRequiredViewAsType(source, R.id.home_contentLV, "field 'homeContentLV'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_refreshbtn, "field 'emptyRefreshbtn' and method 'onViewClicked'");
    target.emptyRefreshbtn = Utils.castView(view, R.id.empty_refreshbtn, "field 'emptyRefreshbtn'", CustomTextView.class);
    emptyRefreshBtnView = view;
    // Debouncing keeps quick repeated taps from producing more than one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View o) {
        target.onViewClicked(o);
      }
    });
    target.loginhintTv = Utils.findRequiredViewAsType(source, R.id.loginhint_tv, "field 'loginhintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginhint_btn, "field 'loginhintBtn' and method 'onViewClicked'");
    target.loginhintBtn = Utils.castView(view, R.id.loginhint_btn, "field 'loginhintBtn'", CustomTextView.class);
    loginhintBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View o) {
        target.onViewClicked(o);
      }
    });
    target.loginhintLayout = Utils.findRequiredViewAsType(source, R.id.loginhint_layout, "field 'loginhintLayout'", RelativeLayout.class);
    target.tvDynamicTip = Utils.findRequiredViewAsType(source, R.id.tv_new_dynamic_tip, "field 'tvDynamicTip'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.emptylayout, "field 'mEmptyLayout'");
    target.rlModulenameRefresh = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'", BGARefreshLayout.class);

    Context context = source.getContext();
    // The string is read through the source view's context when the binding is made.
    target.home_follow_tip = context.getResources().getString(R.string.home_follow_tip);
  }

  @Override
  public void unbind() {
    HomeFollowFragment target = this.target;
    // Stops a second unbind from clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeContentLV = null;
    target.emptyTv = null;
    target.emptyRefreshbtn = null;
    target.loginhintTv = null;
    target.loginhintBtn = null;
    target.loginhintLayout = null;
    target.tvDynamicTip = null;
    target.mEmptyLayout = null;
    target.rlModulenameRefresh = null;

    emptyRefreshBtnView.setOnClickListener(null);
    emptyRefreshBtnView = null;
    loginhintBtnView.setOnClickListener(null);
    loginhintBtnView = null;

    // The parent is unbound last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
