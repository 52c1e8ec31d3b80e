/*
 * Assigns each annotated view of an ExhibitionCarListItemHolder from its row view, then clears
 * them again in unbind. The constructor looks up every id in source and casts it to the field's
 * type, except outsideRoot and insideRoot, which stay plain Views. No click listeners are set, so
 * unbind only has to null the fields.
 */
package com.melvitra.kcwc.see.exhibitoncar.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class ExhibitionCarListItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it, and a null value means the bindings are already
   * released.
   */
  private ExhibitionCarListItemHolder target;

  @UiThread
  public ExhibitionCarListItemHolder_ViewBinding(ExhibitionCarListItemHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws during construction, with the field named in the
    // message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.hallName = Utils.findRequiredViewAsType(source, R.id.hall_name, "field 'hallName'", TextView.class);
    target.coverOne = Utils.findRequiredViewAsType(source, R.id.cover_one, "field 'coverOne'", SimpleDraweeView.class);
    target.coverTwo = Utils.findRequiredViewAsType(source, R.id.cover_two, "field 'coverTwo'", SimpleDraweeView.class);
    target.contentName = Utils.findRequiredViewAsType(source, R.id.content_name, "field 'contentName'", TextView.class);
    // No type check here, because these fields are declared as View.
    target.outsideRoot = Utils.findRequiredView(source, R.id.outside_root, "field 'outsideRoot'");
    target.outsideContent = Utils.findRequiredViewAsType(source, R.id.outside_content, "field 'outsideContent'", TextView.class);
    target.insideRoot = Utils.findRequiredView(source, R.id.inside_root, "field 'insideRoot'");
    target.insideContent = Utils.findRequiredViewAsType(source, R.id.inside_content, "field 'insideContent'", TextView.class);
    target.guidePriceTitle = Utils.findRequiredViewAsType(source, R.id.guide_price_title, "field 'guidePriceTitle'", TextView.class);
    target.guidePriceContent = Utils.findRequiredViewAsType(source, R.id.guide_price_content, "field 'guidePriceContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionCarListItemHolder target = this.target;
    // A second unbind throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to every bound view.
    target.icon = null;
    target.brandName = null;
    target.hallName = null;
    target.coverOne = null;
    target.coverTwo = null;
    target.contentName = null;
    target.outsideRoot = null;
    target.outsideContent = null;
    target.insideRoot = null;
    target.insideContent = null;
    target.guidePriceTitle = null;
    target.guidePriceContent = null;
  }
}
