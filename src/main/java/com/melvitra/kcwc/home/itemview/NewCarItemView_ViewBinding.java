/*
 * Fills an item view's image and background-text fields with child views looked up by id in a
 * source view, and sets two pixel-size padding fields from dimension resources. Unbind clears only
 * the view fields and works once.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class NewCarItemView_ViewBinding implements Unbinder {
  private NewCarItemView target;

  @UiThread
  public NewCarItemView_ViewBinding(NewCarItemView target) {
    this(target, target);
  }

  @UiThread
  public NewCarItemView_ViewBinding(NewCarItemView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.padding15 = res.getDimensionPixelSize(R.dimen.dp15);
    target.padding5 = res.getDimensionPixelSize(R.dimen.dp5);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCarItemView target = this.target;
    // Unbind nulls target first, so a second call fails here; the padding fields stay set because
    // they hold no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvBg = null;
  }
}
