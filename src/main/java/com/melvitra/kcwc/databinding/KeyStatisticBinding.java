/*
 * Typed handle for the activity_key_statistic layout. It exposes eleven views, among them a
 * TabLayout paired with a ViewPager, ImageViews, TextViews, a LinearLayout, an ImageButton and a
 * RelativeLayout. The static inflate and bind methods go through DataBindingUtil with this layout
 * id and cast the result. A concrete subclass resolves each view and passes it to the protected
 * constructor, which stores it in a final field.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.tablayout.TabLayout;

/**
 * Holds the id views of activity_key_statistic. favouriteTab is the app's own
 * com.melvitra.kcwc.view.tablayout.TabLayout, not a support library class.
 */
public abstract class KeyStatisticBinding extends ViewDataBinding {
  /**
   * Arguments follow alphabetical field order. barCity, barPaperCare, barTime and titleBarText are
   * all TextViews, and barBefore and barNext are both ImageViews, so passing them in the wrong
   * order would compile yet bind the wrong view.
   */
  protected KeyStatisticBinding(DataBindingComponent component, View root, int localFieldCount,
      LinearLayout actionAskFrame, ImageView barBefore, TextView barCity, ImageView barNext,
      TextView barPaperCare, TextView barTime, TabLayout favouriteTab, ViewPager favouriteVp,
      ImageButton titleBarBack, TextView titleBarText, RelativeLayout titleLayout) {
    super(component, root, localFieldCount);
    this.actionAskFrame = actionAskFrame;
    this.barBefore = barBefore;
    this.barCity = barCity;
    this.barNext = barNext;
    this.barPaperCare = barPaperCare;
    this.barTime = barTime;
    this.favouriteTab = favouriteTab;
    this.favouriteVp = favouriteVp;
    this.titleBarBack = titleBarBack;
    this.titleBarText = titleBarText;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static KeyStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeyStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast depends on R.layout.activity_key_statistic being this binding's layout. The parent,
    // when given, is used to resolve the root's layout parameters.
    return ((KeyStatisticBinding)DataBindingUtil.inflate(inflater, R.layout.activity_key_statistic, root, attachToRoot, component));
  }

  @NonNull
  public static KeyStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeyStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached root, since no parent is supplied and attachToRoot is false.
    return (KeyStatisticBinding)DataBindingUtil.inflate(inflater, R.layout.activity_key_statistic, null, false, component);
  }

  public static KeyStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static KeyStatisticBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated. It must be the root of activity_key_statistic for the
    // cast to succeed.
    return (KeyStatisticBinding)bind(component, view, R.layout.activity_key_statistic);
  }
  /**
   * All view fields below are assigned only in the constructor and belong to the tree returned by
   * getRoot().
   */
  @NonNull
  public final LinearLayout actionAskFrame;
  @NonNull
  public final ImageView barBefore;
  @NonNull
  public final TextView barCity;
  @NonNull
  public final ImageView barNext;
  @NonNull
  public final TextView barPaperCare;
  @NonNull
  public final TextView barTime;
  @NonNull
  public final TabLayout favouriteTab;
  /**
   * Held next to favouriteTab. Any linking of the tabs to pages has to be done by code that uses
   * this binding, because nothing here connects them.
   */
  @NonNull
  public final ViewPager favouriteVp;
  @NonNull
  public final ImageButton titleBarBack;
  @NonNull
  public final TextView titleBarText;
  @NonNull
  public final RelativeLayout titleLayout;
}
