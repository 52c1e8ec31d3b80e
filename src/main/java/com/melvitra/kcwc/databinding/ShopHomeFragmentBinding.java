package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeFragment;

/**
 * Binding for R.layout.fragment_shop_home. The fields hold the views and included-layout bindings
 * found in that layout, and the subclass fills them in. Each field is set once in the constructor.
 */
public abstract class ShopHomeFragmentBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FragmentShopHomeActivityBinding activityLayout;
  @NonNull
  public final FragmentShopHomeDiscountBinding discountLayout;
  @NonNull
  public final ShopHomeEvaluateBinding evaluateLayout;
  @NonNull
  public final ShopHomeFocusBinding focusLayout;
  @NonNull
  public final ImageView headerImage;
  @NonNull
  public final FragmentShopHomeHeadBinding headLayout;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final FragmentShopHomeNoCarEvaluateBinding noCarEvaluateLayout;
  @NonNull
  public final ImageView phoneImage;
  @NonNull
  public final FragmentShopHomeRecommendBinding recommendLayout;
  @NonNull
  public final TicketsBinding ticketsLayout;
  @NonNull
  public final VoucherBinding voucherLayout;
  @NonNull
  public final ImageView shareImage;
  @NonNull
  public final ImageView favoriteImage;
  @Bindable
  protected ShopHomeFragment shopHomeFragment;

  protected ShopHomeFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FragmentShopHomeActivityBinding activityLayout,
      FragmentShopHomeDiscountBinding discountLayout, ShopHomeEvaluateBinding evaluateLayout,
      ShopHomeFocusBinding focusLayout, ImageView headerImage,
      FragmentShopHomeHeadBinding headLayout, NestedScrollView scrollView,
      FragmentShopHomeNoCarEvaluateBinding noCarEvaluateLayout, ImageView phoneImage,
      FragmentShopHomeRecommendBinding recommendLayout, TicketsBinding ticketsLayout,
      VoucherBinding voucherLayout, ImageView shareImage, ImageView favoriteImage) {
    // Each included binding is registered with setContainedBinding so it executes and pends
    // together with this binding. Image views and the scroll view are plain views, so they skip
    // that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLayout = activityLayout;
    setContainedBinding(this.activityLayout);
    this.discountLayout = discountLayout;
    setContainedBinding(this.discountLayout);
    this.evaluateLayout = evaluateLayout;
    setContainedBinding(this.evaluateLayout);
    this.focusLayout = focusLayout;
    setContainedBinding(this.focusLayout);
    this.headerImage = headerImage;
    this.headLayout = headLayout;
    setContainedBinding(this.headLayout);
    this.scrollView = scrollView;
    this.noCarEvaluateLayout = noCarEvaluateLayout;
    setContainedBinding(this.noCarEvaluateLayout);
    this.phoneImage = phoneImage;
    this.recommendLayout = recommendLayout;
    setContainedBinding(this.recommendLayout);
    this.ticketsLayout = ticketsLayout;
    setContainedBinding(this.ticketsLayout);
    this.voucherLayout = voucherLayout;
    setContainedBinding(this.voucherLayout);
    this.shareImage = shareImage;
    this.favoriteImage = favoriteImage;
  }
  /**
   * Null is accepted. The implementation stores the fragment and schedules a rebind.
   */
  public abstract void setShopHomeFragment(@Nullable ShopHomeFragment shopHomeFragment);
  @Nullable
  public ShopHomeFragment getShopHomeFragment() {
    return shopHomeFragment;
  }
  @NonNull
  public static ShopHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ShopHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // This cast holds only while fragment_shop_home is a data-binding layout that maps to this
    // class.
    return (ShopHomeFragmentBinding)DataBindingUtil.<ShopHomeFragmentBinding>inflate(inflater, R.layout.fragment_shop_home, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ShopHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ShopHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the returned root view is detached, so the caller
    // must add it to a container.
    return (ShopHomeFragmentBinding)DataBindingUtil.<ShopHomeFragmentBinding>inflate(inflater, R.layout.fragment_shop_home, null, false, bindingComponent);
  }
  public static ShopHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ShopHomeFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from fragment_shop_home, or the cast fails.
    return (ShopHomeFragmentBinding)bind(bindingComponent, view, R.layout.fragment_shop_home);
  }
}
