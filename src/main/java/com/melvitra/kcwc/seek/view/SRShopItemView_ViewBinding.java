/*
 * Fills SRShopItemView's fields. The constructor finds five child views by id, casting four to
 * their field types, and reads one color and one pixel size through the source's context. unbind
 * nulls the view fields and the stored target; a second call throws.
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

import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class SRShopItemView_ViewBinding implements Unbinder {
  private SRShopItemView target;

  @UiThread
  public SRShopItemView_ViewBinding(SRShopItemView target) {
    // The item view searches its own inflated children.
    this(target, target);
  }

  @UiThread
  public SRShopItemView_ViewBinding(SRShopItemView target, View source) {
    this.target = target;

    // Each required lookup fails, naming the quoted field, if the id is missing or the view has
    // another class.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the highlight color on any API level.
    target.c_highLight = ContextCompat.getColor(context, R.color.bg_10);
    // dp4 becomes whole pixels for the logo's corner radius.
    target.img_radius = res.getDimensionPixelSize(R.dimen.dp4);
  }

  @Override
  @CallSuper
  public void unbind() {
    SRShopItemView target = this.target;
    // target is nulled right after this check, so unbind succeeds only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.divider = null;
    target.tvDate = null;
    target.ratingBar = null;
  }
}
