/*
 * Binds the lv field of HomeRecommendEassyView to the MyListView with id lv under the source view.
 * unbind sets the field back to null and can run only once.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.MyListView;

public class HomeRecommendEassyView_ViewBinding implements Unbinder {
  private HomeRecommendEassyView target;

  @UiThread
  public HomeRecommendEassyView_ViewBinding(HomeRecommendEassyView target) {
    // The view itself is the search root, because it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public HomeRecommendEassyView_ViewBinding(HomeRecommendEassyView target, View source) {
    this.target = target;

    // Fails with an error naming field 'lv' if the id is missing or the view is not a MyListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendEassyView target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
