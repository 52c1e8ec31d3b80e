/*
 * Binds the views of one SelectPosterActivity.MyItemView row to its annotated fields and clears
 * them again on unbind. The single-argument constructor uses the item view itself as the search
 * root, since MyItemView is a LinearLayout that already holds its inflated layout. Each lookup is
 * by id and type and throws, naming the quoted field, when the view is missing or of another type;
 * item_root is taken from R.id.content.
 */
package com.melvitra.kcwc.me.storebelow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class SelectPosterActivity$MyItemView_ViewBinding implements Unbinder {
  private SelectPosterActivity.MyItemView target;

  @UiThread
  public SelectPosterActivity$MyItemView_ViewBinding(SelectPosterActivity.MyItemView target) {
    this(target, target);
  }

  @UiThread
  public SelectPosterActivity$MyItemView_ViewBinding(SelectPosterActivity.MyItemView target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SimpleDraweeView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brandName, "field 'brandName'", TextView.class);
    target.selectStatusImg = Utils.findRequiredViewAsType(source, R.id.select_status_img, "field 'selectStatusImg'", ImageView.class);
    target.item_root = Utils.findRequiredViewAsType(source, R.id.content, "field 'item_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPosterActivity.MyItemView target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.brandName = null;
    target.selectStatusImg = null;
    target.item_root = null;
  }
}
