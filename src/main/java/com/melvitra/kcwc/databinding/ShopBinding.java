/*
 * Exposes the views of the activity_shop layout, including a nested binding for its included tool
 * bar, plus a bindable activity property. The static inflate and bind factories all go through
 * DataBindingUtil with this layout id, with the shorter overloads passing the default
 * DataBindingComponent. The constructor stores each view and registers the tool bar binding as
 * contained, so the outer binding can drive the inner one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.ShopActivity;

public abstract class ShopBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * A binding for an included layout rather than a view; its own views are reached through its
   * fields.
   */
  @NonNull
  public final ShopToolBarBinding toolBar;

  @NonNull
  public final ViewPager viewPager;

  @android.databinding.Bindable
  protected ShopActivity activity;

  /**
   * toolBar is assigned before setContainedBinding(...) receives it. Swapping those two lines would pass null.
   */
  protected ShopBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TabLayout tabLayout,
      ShopToolBarBinding toolBar, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    setContainedBinding(this.toolBar);
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the concrete binding decides how storing the activity affects pending rebinds.
   */
  public abstract void setActivity(@Nullable ShopActivity activity);

  /**
   * Returns the last stored activity, or null before any call.
   */
  @Nullable
  public ShopActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shortcut for the four-argument inflate using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; a null root means its layout
    // parameters are ignored.
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_shop, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates detached, so the caller must attach the returned root view.
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_shop, null, false, bindingComponent);
  }

  public static ShopBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ShopBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Finds or creates the binding for a view already inflated from activity_shop; the cast holds
    // because the layout id fixes the binding class.
    return (ShopBinding)bind(bindingComponent, view, R.layout.activity_shop);
  }
}
