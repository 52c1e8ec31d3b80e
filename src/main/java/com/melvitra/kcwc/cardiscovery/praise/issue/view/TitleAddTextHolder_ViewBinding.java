/*
 * ButterKnife binding for TitleAddTextHolder: the constructor finds three required TextViews in
 * source and stores them on the holder, and unbind sets them back to null.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class TitleAddTextHolder_ViewBinding implements Unbinder {
  private TitleAddTextHolder target;

  @UiThread
  public TitleAddTextHolder_ViewBinding(TitleAddTextHolder target, View source) {
    this.target = target;

    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The content field is filled from the view with id tip, not from an id named content.
    target.content = Utils.findRequiredViewAsType(source, R.id.tip, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleAddTextHolder target = this.target;
    // A binding can be cleared only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.star = null;
    target.title = null;
    target.content = null;
  }
}
