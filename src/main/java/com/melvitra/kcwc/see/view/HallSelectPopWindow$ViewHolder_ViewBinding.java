/*
 * Binds the three views of one brand list row into a HallSelectPopWindow.ViewHolder and clears
 * them again on unbind. The constructor looks up each view by id in the row's root and fails if a
 * view is missing or has the wrong type; unbind nulls the fields and may run only once.
 */
package com.melvitra.kcwc.see.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class HallSelectPopWindow$ViewHolder_ViewBinding implements Unbinder {
  private HallSelectPopWindow.ViewHolder target;

  @UiThread
  public HallSelectPopWindow$ViewHolder_ViewBinding(HallSelectPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SimpleDraweeView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brandName, "field 'brandName'", TextView.class);
    target.selectStatusImg = Utils.findRequiredViewAsType(source, R.id.select_status_img, "field 'selectStatusImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HallSelectPopWindow.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.brandName = null;
    target.selectStatusImg = null;
  }
}
