/*
 * Binds the popup's nine views into a HallSelectPopWindow by id, wires its back button to
 * onCancle, and undoes all of this on unbind. Each lookup fails at once if the view is missing or
 * has the wrong type. The back view is both a field and a click target, so it is also kept in
 * cancelView, which lets unbind remove its listener after the target's fields are cleared.
 */
package com.melvitra.kcwc.see.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.LoadView;

public class HallSelectPopWindow_ViewBinding implements Unbinder {
  private HallSelectPopWindow target;

  private View cancelView;

  @UiThread
  public HallSelectPopWindow_ViewBinding(HallSelectPopWindow target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.window_select_back, "field 'windowSelectBack' and method 'onCancle'");
    target.windowSelectBack = Utils.castView(view, R.id.window_select_back, "field 'windowSelectBack'", ImageView.class);
    cancelView = view;
    // Uses Butter Knife's debouncing click listener, which ignores a click that follows another
    // too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancle();
      }
    });
    target.windowSelectTitle = Utils.findRequiredViewAsType(source, R.id.window_select_title, "field 'windowSelectTitle'", TextView.class);
    target.windowSelectButton0 = Utils.findRequiredViewAsType(source, R.id.window_select_button0, "field 'windowSelectButton0'", TextView.class);
    target.windowSelectButton1 = Utils.findRequiredViewAsType(source, R.id.window_select_button1, "field 'windowSelectButton1'", TextView.class);
    target.windowSelectTip = Utils.findRequiredViewAsType(source, R.id.window_select_tip, "field 'windowSelectTip'", TextView.class);
    target.windowSelectRv = Utils.findRequiredViewAsType(source, R.id.window_select_rv, "field 'windowSelectRv'", RecyclerView.class);
    target.windowSelectIndexBar = Utils.findRequiredViewAsType(source, R.id.window_select_indexBar, "field 'windowSelectIndexBar'", IndexBar.class);
    target.windowSelectTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.window_select_tvSideBarHint, "field 'windowSelectTvSideBarHint'", TextView.class);
    target.windowSelectLoadView = Utils.findRequiredViewAsType(source, R.id.window_select_loadView, "field 'windowSelectLoadView'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HallSelectPopWindow target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.windowSelectBack = null;
    target.windowSelectTitle = null;
    target.windowSelectButton0 = null;
    target.windowSelectButton1 = null;
    target.windowSelectTip = null;
    target.windowSelectRv = null;
    target.windowSelectIndexBar = null;
    target.windowSelectTvSideBarHint = null;
    target.windowSelectLoadView = null;

    // Removing the click listener stops a later tap from calling onCancle on a window whose fields
    // are already null.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
