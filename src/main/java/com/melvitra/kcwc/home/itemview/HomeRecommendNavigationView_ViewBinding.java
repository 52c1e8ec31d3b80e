/*
 * Binds the gvNavigation field of HomeRecommendNavigationView to the GridView with id
 * gv_navigation under the source view. unbind nulls it again and may run only once.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class HomeRecommendNavigationView_ViewBinding implements Unbinder {
  private HomeRecommendNavigationView target;

  @UiThread
  public HomeRecommendNavigationView_ViewBinding(HomeRecommendNavigationView target) {
    // The view itself is the search root, because it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public HomeRecommendNavigationView_ViewBinding(HomeRecommendNavigationView target, View source) {
    this.target = target;

    // Fails with an error naming field 'gvNavigation' if the id is missing or the view is not a
    // GridView.
    target.gvNavigation = Utils.findRequiredViewAsType(source, R.id.gv_navigation, "field 'gvNavigation'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendNavigationView target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvNavigation = null;
  }
}
