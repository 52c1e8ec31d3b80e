/*
 * Binds CopartnerActivity's views: it finds the test button and the WebView in a root view,
 * assigns them to the activity's fields, and routes button clicks to onClick. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the fields and the listener.
 */
package com.melvitra.kcwc.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class CopartnerActivity_ViewBinding implements Unbinder {

  private CopartnerActivity target;

  private View               testBtnView;

  @UiThread
  public CopartnerActivity_ViewBinding(CopartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopartnerActivity_ViewBinding(final CopartnerActivity target, View source) {
    this.target = target;
    View view;
    // Throws with a message naming the field and method if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.testBtn, "field 'mTestBtn' and method 'onClick'");
    target.mTestBtn = Utils.castView(view, R.id.testBtn, "field 'mTestBtn'", TextView.class);
    testBtnView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mCopartnerWebview = Utils.findRequiredViewAsType(source, R.id.copartner_webview, "field 'mCopartnerWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    CopartnerActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTestBtn = null;
    target.mCopartnerWebview = null;
    testBtnView.setOnClickListener(null);
    testBtnView = null;
  }
}
