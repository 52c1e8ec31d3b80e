/*
 * Binds the activity's editor view and tip view from the layout, and clears them again on unbind.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.tagimage.ImageEditorView;

public class ImageEditorActivity_ViewBinding implements Unbinder {
  private ImageEditorActivity target;

  @UiThread
  public ImageEditorActivity_ViewBinding(ImageEditorActivity target) {
    // When no root view is given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageEditorActivity_ViewBinding(ImageEditorActivity target, View source) {
    this.target = target;

    target.layoutImageEditor = Utils.findRequiredViewAsType(source, R.id.layout_image_editor, "field 'layoutImageEditor'", ImageEditorView.class);
    target.tvTip = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageEditorActivity target = this.target;
    // A second call to unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutImageEditor = null;
    target.tvTip = null;
  }
}
