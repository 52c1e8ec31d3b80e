/*
 * Connects CommonMenuDialogFrag's list and root fields to views found in the inflated layout and
 * sends root clicks to onViewClicked. unbind undoes this once, clearing the fields and the click
 * listener.
 */
package com.melvitra.kcwc.view.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.MyListView;

public class CommonMenuDialogFrag_ViewBinding implements Unbinder {
  private CommonMenuDialogFrag target;

  private View layoutRootView;

  @UiThread
  public CommonMenuDialogFrag_ViewBinding(final CommonMenuDialogFrag target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot' and method 'onViewClicked'");
    target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", FrameLayout.class);
    layoutRootView = view;
    // The debouncing listener filters rapid repeated taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonMenuDialogFrag target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.layoutRoot = null;

    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
  }
}
