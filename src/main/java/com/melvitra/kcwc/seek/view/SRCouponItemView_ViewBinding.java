/*
 * Looks up the image, title, price and divider views of SRCouponItemView by id. It also resolves
 * the highlight and price colours, and the price text size and corner radius in pixels. unbind
 * clears only the view fields, works once, and throws if it is called again.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class SRCouponItemView_ViewBinding implements Unbinder {
  private SRCouponItemView target;

  @UiThread
  public SRCouponItemView_ViewBinding(SRCouponItemView target) {
    this(target, target);
  }

  @UiThread
  public SRCouponItemView_ViewBinding(SRCouponItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // Colours come through ContextCompat from the source view's context, and both dimensions
    // through getDimensionPixelSize.
    target.c_highLight = ContextCompat.getColor(context, R.color.bg_10);
    target.c_price = ContextCompat.getColor(context, R.color.text_color68);
    target.d_price = res.getDimensionPixelSize(R.dimen.sp15);
    target.img_radius = res.getDimensionPixelSize(R.dimen.dp4);
  }

  @Override
  @CallSuper
  public void unbind() {
    SRCouponItemView target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.price = null;
    target.divider = null;
  }
}
