/*
 * Connects NewCarItemViewHolder's fields to the views of one row and clears those fields again.
 * The constructor looks up each id inside source, checks its class and stores the view in the
 * matching field. It also reads two dimension resources as whole pixel sizes into dp211 and dp148.
 * unbind() nulls the view fields and drops the holder reference, so calling it a second time
 * throws IllegalStateException.
 */
package com.melvitra.kcwc.see.car.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class NewCarItemViewHolder_ViewBinding implements Unbinder {
  private NewCarItemViewHolder target;

  @UiThread
  public NewCarItemViewHolder_ViewBinding(NewCarItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from source or has a different class, and
    // the quoted field name appears in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.hallName = Utils.findRequiredViewAsType(source, R.id.hall_name, "field 'hallName'", TextView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.publish_time, "field 'publishTime'", TextView.class);
    target.coverThree0 = Utils.findRequiredViewAsType(source, R.id.cover_three_0, "field 'coverThree0'", SimpleDraweeView.class);
    target.coverThree1 = Utils.findRequiredViewAsType(source, R.id.cover_three_1, "field 'coverThree1'", SimpleDraweeView.class);
    target.coverThree2 = Utils.findRequiredViewAsType(source, R.id.cover_three_2, "field 'coverThree2'", SimpleDraweeView.class);
    target.contentName = Utils.findRequiredViewAsType(source, R.id.content_name, "field 'contentName'", TextView.class);
    target.guidePriceTitle = Utils.findRequiredViewAsType(source, R.id.guide_price_title, "field 'guidePriceTitle'", TextView.class);
    target.guidePriceContent = Utils.findRequiredViewAsType(source, R.id.guide_price_content, "field 'guidePriceContent'", TextView.class);
    target.guest = Utils.findRequiredViewAsType(source, R.id.guest, "field 'guest'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // dp211 is read from R.dimen.dp210 and dp148 from R.dimen.dp149, both converted to whole
    // pixels.
    target.dp211 = res.getDimensionPixelSize(R.dimen.dp210);
    target.dp148= res.getDimensionPixelSize(R.dimen.dp149);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCarItemViewHolder target = this.target;
    // Clearing is allowed only once; target is nulled before the fields, so a repeat call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the two pixel sizes and the holder's coverViews array keep
    // their values.
    target.icon = null;
    target.brandName = null;
    target.hallName = null;
    target.publishTime = null;
    target.coverThree0 = null;
    target.coverThree1 = null;
    target.coverThree2 = null;
    target.contentName = null;
    target.guidePriceTitle = null;
    target.guidePriceContent = null;
    target.guest = null;
  }
}
