/*
 * Wraps the fragment_shop_home_focus layout, whose one referenced view is a Banner, together with
 * a bindable FocusBannerViewHolder. The holder is written through setFocusItem, implemented by the
 * subclass, or through setHolder, which forwards to it. getHolder reads through getFocusItem, so
 * both getters see the same field. The static inflate and bind methods create the subclass for
 * this layout id through DataBindingUtil and cast the result.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.FocusBannerViewHolder;
import com.melvitra.kcwc.view.bannerview.Banner;

public abstract class ShopHomeFocusBinding extends ViewDataBinding {

  @Bindable
  protected FocusBannerViewHolder mFocusItem;

  @NonNull
  public final Banner focusBanner;

  protected ShopHomeFocusBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Banner focusBanner) {
    // The subclass passes 0 watched fields.
    super(bindingComponent, root, localFieldCount);
    this.focusBanner = focusBanner;
  }

  /**
   * The subclass only stores the value; no rebind is scheduled.
   */
  public abstract void setFocusItem(@Nullable FocusBannerViewHolder focusItem);

  /**
   * The layout's holder variable under the name the shop home page uses; same as setFocusItem.
   */
  public void setHolder(@Nullable FocusBannerViewHolder holder) {
    setFocusItem(holder);
  }

  @Nullable
  public FocusBannerViewHolder getHolder() {
    // Delegates rather than reading mFocusItem, so an override of getFocusItem applies here too.
    return getFocusItem();
  }

  @Nullable
  public FocusBannerViewHolder getFocusItem() {
    return mFocusItem;
  }

  @NonNull
  public static ShopHomeFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopHomeFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return (ShopHomeFocusBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_focus, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ShopHomeFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopHomeFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent.
    return (ShopHomeFocusBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_focus, null, false, bindingComponent);
  }

  public static ShopHomeFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopHomeFocusBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated tree of this layout.
    return (ShopHomeFocusBinding)bind(bindingComponent, view, R.layout.fragment_shop_home_focus);
  }
}
