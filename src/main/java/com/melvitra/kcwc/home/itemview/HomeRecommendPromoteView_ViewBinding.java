/*
 * Binds the background image, title and item RecyclerView of HomeRecommendPromoteView to the views
 * under the source view. Each lookup fails with an error naming its field if the id is missing or
 * has the wrong type. unbind nulls all three fields, may run only once, and throws on a second
 * call.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class HomeRecommendPromoteView_ViewBinding implements Unbinder {
  private HomeRecommendPromoteView target;

  @UiThread
  public HomeRecommendPromoteView_ViewBinding(HomeRecommendPromoteView target) {
    // The view itself is the search root, because it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public HomeRecommendPromoteView_ViewBinding(HomeRecommendPromoteView target, View source) {
    this.target = target;

    target.ivPromoteBg = Utils.findRequiredViewAsType(source, R.id.iv_promote_bg, "field 'ivPromoteBg'", ImageView.class);
    target.tvPromoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_newcar_title, "field 'tvPromoteTitle'", TextView.class);
    target.rvNewCar = Utils.findRequiredViewAsType(source, R.id.rv_new_car, "field 'rvNewCar'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendPromoteView target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPromoteBg = null;
    target.tvPromoteTitle = null;
    target.rvNewCar = null;
  }
}
