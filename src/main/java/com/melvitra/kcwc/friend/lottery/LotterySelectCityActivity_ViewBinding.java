/*
 * Connects LotterySelectCityActivity's layout views to its fields and sends clicks on action_done
 * and action_back to onViewClicked through debouncing listeners. unbind nulls those fields and
 * removes both listeners.
 */
package com.melvitra.kcwc.friend.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public class LotterySelectCityActivity_ViewBinding implements Unbinder {
  private LotterySelectCityActivity target;

  private View doneView;

  private View backView;

  @UiThread
  public LotterySelectCityActivity_ViewBinding(LotterySelectCityActivity target) {
    // With no view given, the activity's decor view is the root used for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotterySelectCityActivity_ViewBinding(final LotterySelectCityActivity target,
      View source) {
    this.target = target;

    target.mActSales = Utils.findRequiredViewAsType(source, R.id.act_sales, "field 'mActSales'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mLvDataHint = Utils.findRequiredViewAsType(source, R.id.lv_data_hint, "field 'mLvDataHint'", TextView.class);
    target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TextView.class);
    // action_done is looked up once, so the same view receives both the field value and the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.action_done, "field 'action_done' and method 'onViewClicked'");
    target.action_done = Utils.castView(view, R.id.action_done, "field 'action_done'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // action_back has no field, only a listener; it is kept in backView so that unbind can remove
    // that listener.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotterySelectCityActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActSales = null;
    target.mRefreshLayout = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mLvDataHint = null;
    target.bar_title = null;
    target.action_done = null;

    // The listeners are removed so the views no longer reference the activity through target.
    doneView.setOnClickListener(null);
    doneView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
