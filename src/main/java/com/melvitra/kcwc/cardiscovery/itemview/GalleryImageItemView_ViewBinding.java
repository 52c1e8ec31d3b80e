/*
 * Fills a GalleryImageItemView's image field and its padding from the given root, and on unbind
 * clears the image reference; unbinding a second time throws IllegalStateException.
 */
package com.melvitra.kcwc.cardiscovery.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class GalleryImageItemView_ViewBinding implements Unbinder {
  private GalleryImageItemView target;

  @UiThread
  public GalleryImageItemView_ViewBinding(GalleryImageItemView target) {
    this(target, target);
  }

  @UiThread
  public GalleryImageItemView_ViewBinding(GalleryImageItemView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // getDimensionPixelSize gives whole pixels; unbind leaves this int as it is and clears only
    // the image reference.
    target.padding = source.getContext().getResources().getDimensionPixelSize(R.dimen.dp3);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryImageItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
