/*
 * Finds the activity's views under its window decor view, or under a given root, and puts them
 * into its fields. Clicks on back and search go to onBack and onFindClick through debouncing
 * listeners. Those two clicked views are also kept here, so unbind can detach their listeners
 * after it nulls the five view fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.melvitra.kcwc.cardiscovery.listpattern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.NoPreloadViewPager;
import com.melvitra.kcwc.view.audiotrack.AudioTrackTabLayout;

public class CarDiscoveryListPatternActivity_ViewBinding implements Unbinder {
  private CarDiscoveryListPatternActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View titleBarBackView;
  private View carListFindView;

  @UiThread
  public CarDiscoveryListPatternActivity_ViewBinding(CarDiscoveryListPatternActivity target) {
    // The decor view is the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDiscoveryListPatternActivity_ViewBinding(final CarDiscoveryListPatternActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the text names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onBack'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", ImageButton.class);
    titleBarBackView = view;
    // A debouncing listener ignores rapid repeat taps, so a quick double tap on back calls onBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    target.carListTabBar = Utils.findRequiredViewAsType(source, R.id.car_list_tabBar, "field 'carListTabBar'", AudioTrackTabLayout.class);
    view = Utils.findRequiredView(source, R.id.car_list_find, "field 'carListFind' and method 'onFindClick'");
    target.carListFind = Utils.castView(view, R.id.car_list_find, "field 'carListFind'", ImageView.class);
    carListFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFindClick();
      }
    });
    target.carVp = Utils.findRequiredViewAsType(source, R.id.car_vp, "field 'carVp'", NoPreloadViewPager.class);
    // No cast is needed because title_root is declared as a plain View.
    target.title_root = Utils.findRequiredView(source, R.id.title_root, "field 'title_root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDiscoveryListPatternActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.carListTabBar = null;
    target.carListFind = null;
    target.carVp = null;
    target.title_root = null;

    // Listeners are removed so the detached views no longer hold the target.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    carListFindView.setOnClickListener(null);
    carListFindView = null;
  }
}
