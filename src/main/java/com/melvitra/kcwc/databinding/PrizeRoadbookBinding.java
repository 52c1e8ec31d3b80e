/*
 * Exposes the views of the activity_setting_prize_roadbook layout as final typed fields and offers
 * static inflate and bind factories for that layout. It declares no bindable variables, so the
 * binding carries only view references. Every factory funnels into DataBindingUtil with this
 * layout id, and the overloads without a component parameter pass the default
 * DataBindingComponent. The constructor only stores the views it is handed.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.tablayout.TabLayout;

public abstract class PrizeRoadbookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Argument order is fixed by the concrete binding, which passes the views positionally from its
   * mapped array; a mismatch between the two surfaces as a ClassCastException or a field holding
   * another view.
   */
  protected PrizeRoadbookBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView imageView, TextView titleText, TabLayout tabLayout, ViewPager viewPager,
      ImageButton backButton, ImageButton saveButton, TextView helpText,
      RelativeLayout titleLayout) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.helpText = helpText;
    this.titleLayout = titleLayout;
  }

  /**
   * Shortcut for the four-argument inflate using the default DataBindingComponent.
   */
  @NonNull
  public static PrizeRoadbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root, but the returned binding still wraps the
   * layout's own root view, not root.
   */
  @NonNull
  public static PrizeRoadbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_setting_prize_roadbook, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PrizeRoadbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToRoot false yields a detached view whose layout parameters the
   * caller must supply when adding it.
   */
  @NonNull
  public static PrizeRoadbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_setting_prize_roadbook, null, false, bindingComponent);
  }

  public static PrizeRoadbookBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds or creates the binding for a view inflated from this layout; the cast is sound because
   * the layout id determines the binding class.
   */
  public static PrizeRoadbookBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (PrizeRoadbookBinding)bind(bindingComponent, view, R.layout.activity_setting_prize_roadbook);
  }
}
