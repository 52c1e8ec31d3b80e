/*
 * Finds the Banner view for HomeRecommendBannerView in a source view and reads the dp4 dimension
 * into its radius field. unbind clears only the view reference. No click is wired here, because
 * HomeRecommendBannerView sets its own banner listener in bindData.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.bannerview.Banner;

public class HomeRecommendBannerView_ViewBinding implements Unbinder {
  private HomeRecommendBannerView target;

  @UiThread
  public HomeRecommendBannerView_ViewBinding(HomeRecommendBannerView target) {
    this(target, target);
  }

  @UiThread
  public HomeRecommendBannerView_ViewBinding(HomeRecommendBannerView target, View source) {
    this.target = target;

    // Throws if banner_view_pager is missing or is not a Banner.
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view_pager, "field 'bannerViewPager'", Banner.class);
    Context context = source.getContext();
    target.radius = context.getResources().getDimensionPixelSize(R.dimen.dp4);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendBannerView target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerViewPager = null;
  }
}
