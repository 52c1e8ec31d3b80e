/*
 * Binds the annotated fields of PostMiddleCouponView: four child views found by id, plus one color
 * and two pixel dimensions from resources. unbind clears the view fields and drops the target
 * reference.
 */
package com.melvitra.kcwc.home.itemview;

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

public class PostMiddleCouponView_ViewBinding implements Unbinder {
  private PostMiddleCouponView target;

  @UiThread
  public PostMiddleCouponView_ViewBinding(PostMiddleCouponView target) {
    // The view is its own search root, matching how it inflates its children into itself.
    this(target, target);
  }

  @UiThread
  public PostMiddleCouponView_ViewBinding(PostMiddleCouponView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is of another type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", TextView.class);


    // The color and dimensions are resolved once here; the dimensions are rounded to whole pixels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.c_yellow = ContextCompat.getColor(context, R.color.text_color68);
    target.padding = res.getDimensionPixelSize(R.dimen.dp15);
    target.radius = res.getDimensionPixelSize(R.dimen.dp3);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostMiddleCouponView target = this.target;
    // A second unbind throws because target was cleared by the first. The resolved ints are not
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.btnApply = null;
  }
}
