/*
 * Connects the fragment's grid and root layout fields to views in the inflated layout. Clicks on
 * the root layout go through a debouncing listener to onViewClicked. unbind clears those fields
 * and the click listener, and a second unbind throws IllegalStateException.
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
import com.melvitra.kcwc.view.MyGridView;

public class PublishMenuDialogFrag_ViewBinding implements Unbinder {
  private PublishMenuDialogFrag target;

  private View viewLayoutRoot;

  @UiThread
  public PublishMenuDialogFrag_ViewBinding(final PublishMenuDialogFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both views.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot' and method 'onViewClicked'");
    target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", FrameLayout.class);
    // Kept so unbind can remove the click listener.
    viewLayoutRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMenuDialogFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.layoutRoot = null;

    viewLayoutRoot.setOnClickListener(null);
    viewLayoutRoot = null;
  }
}
