/*
 * Binds WebEmojiPaneFragment's layoutEmojis field to the ViewPager with id layout_emojis, and
 * clears that field on unbind.
 */
package com.melvitra.kcwc.posting.refactor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class WebEmojiPaneFragment_ViewBinding implements Unbinder {
  private WebEmojiPaneFragment target;

  @UiThread
  public WebEmojiPaneFragment_ViewBinding(WebEmojiPaneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not a ViewPager; the string names
    // the field in that error.
    target.layoutEmojis = Utils.findRequiredViewAsType(source, R.id.layout_emojis, "field 'layoutEmojis'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebEmojiPaneFragment target = this.target;
    // The target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmojis = null;
  }
}
