/*
 * Abstract binding for the shop-home discount section: it exposes the more link, the title and the
 * recycler view as public fields, and it keeps the bindable discount list holder that the subclass
 * setter fills in. The static inflate and bind overloads resolve the layout through
 * DataBindingUtil, using the default component when none is passed.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.DiscountListHolder;

public abstract class FragmentShopHomeDiscountBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView moreText;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView titleText;
  @Bindable
  protected DiscountListHolder discountListHolder;

  protected FragmentShopHomeDiscountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView moreText, RecyclerView recyclerView, TextView titleText) {
    // The local field count comes from the subclass, which watches nothing and passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.moreText = moreText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
  public abstract void setDiscountListHolder(@Nullable DiscountListHolder discountListHolder);

  /**
   * The layout's holder variable under the name the shop home page uses; same as setDiscountListHolder.
   */
  public void setHolder(@Nullable DiscountListHolder holder) {
    setDiscountListHolder(holder);
  }

  /**
   * Alias of getDiscountListHolder, pairing with setHolder.
   */
  @Nullable
  public DiscountListHolder getHolder() {
    return getDiscountListHolder();
  }
  @Nullable
  public DiscountListHolder getDiscountListHolder() {
    return discountListHolder;
  }
  @NonNull
  public static FragmentShopHomeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent but attachToRoot false, the parent only supplies layout parameters and the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentShopHomeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentShopHomeDiscountBinding)DataBindingUtil.<FragmentShopHomeDiscountBinding>inflate(inflater, R.layout.fragment_shop_home_discount, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentShopHomeDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentShopHomeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the inflated view is never attached anywhere.
    return (FragmentShopHomeDiscountBinding)DataBindingUtil.<FragmentShopHomeDiscountBinding>inflate(inflater, R.layout.fragment_shop_home_discount, null, false, bindingComponent);
  }
  public static FragmentShopHomeDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentShopHomeDiscountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from fragment_shop_home_discount instead of inflating a new
    // one.
    return (FragmentShopHomeDiscountBinding)bind(bindingComponent, view, R.layout.fragment_shop_home_discount);
  }
}
