/*
 * Connects the three image fields of a car list row to their views by id and releases them again.
 * Construction looks each view up under a source root and assigns it. unbind nulls the fields and
 * forgets the target, and it may only be called once.
 */
package com.melvitra.kcwc.me.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class EditLovecarItemView_ViewBinding implements Unbinder {
  private EditLovecarItemView target;

  @UiThread
  public EditLovecarItemView_ViewBinding(EditLovecarItemView target) {
    // The row itself is used as the root to search for its child views.
    this(target, target);
  }

  @UiThread
  public EditLovecarItemView_ViewBinding(EditLovecarItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout without
    // these ids fails at bind time.
    target.editmyinfoBrandIv = Utils.findRequiredViewAsType(source, R.id.editmyinfo_brandIv, "field 'editmyinfoBrandIv'", SimpleDraweeView.class);
    target.editmyinfoCoverIv = Utils.findRequiredViewAsType(source, R.id.editmyinfo_coverIv, "field 'editmyinfoCoverIv'", SimpleDraweeView.class);
    target.editmyinfoStatusIv = Utils.findRequiredViewAsType(source, R.id.editmyinfo_statusIv, "field 'editmyinfoStatusIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLovecarItemView target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editmyinfoBrandIv = null;
    target.editmyinfoCoverIv = null;
    target.editmyinfoStatusIv = null;
  }
}
