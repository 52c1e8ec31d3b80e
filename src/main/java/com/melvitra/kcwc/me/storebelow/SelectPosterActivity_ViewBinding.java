/*
 * Binds SelectPosterActivity's annotated fields and its onViewClicked handler to views found under
 * the activity window's decor view, and undoes both on unbind. Each required lookup is by id, and
 * by type where one is given, and throws an exception naming the field or method when the view is
 * missing. action_done is both a field and a click target, while action_back is only a click
 * target. Both views are kept in fields of this binding so unbind can detach their listeners.
 */
package com.melvitra.kcwc.me.storebelow;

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

public class SelectPosterActivity_ViewBinding implements Unbinder {
  private SelectPosterActivity target;

  private View actionDoneView;

  private View actionBackView;

  @UiThread
  public SelectPosterActivity_ViewBinding(SelectPosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPosterActivity_ViewBinding(final SelectPosterActivity target, View source) {
    this.target = target;

    View view;
    target.mActSales = Utils.findRequiredViewAsType(source, R.id.act_sales, "field 'mActSales'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mLvDataHint = Utils.findRequiredViewAsType(source, R.id.lv_data_hint, "field 'mLvDataHint'", TextView.class);
    target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_done, "field 'action_done' and method 'onViewClicked'");
    target.action_done = Utils.castView(view, R.id.action_done, "field 'action_done'", TextView.class);
    actionDoneView = view;
    // Clicks pass through DebouncingOnClickListener, which drops repeats in quick succession, then
    // go to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.empty_content = Utils.findRequiredView(source, R.id.empty_content, "field 'empty_content'");
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPosterActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActSales = null;
    target.mRefreshLayout = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mLvDataHint = null;
    target.bar_title = null;
    target.action_done = null;
    target.empty_content = null;

    // Clearing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    actionDoneView.setOnClickListener(null);
    actionDoneView = null;
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
