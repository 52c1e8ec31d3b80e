/*
 * Abstract binding for the shop home page layout: it exposes nine included section bindings, four
 * clickable images, the scroll view, the content column, the call and order bars and a ticket
 * entry, and it keeps the bindable fragment that handles the clicks. The constructor registers
 * each included binding as contained by this one. The static inflate and bind overloads load
 * fragment_shop_home through DataBindingUtil, using the default component when none is given.
 */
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
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeFragment;

public abstract class ShopHomeFragmentBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FragmentShopHomeActivityBinding shopActivity;
  @NonNull
  public final FragmentShopHomeDiscountBinding discount;
  @NonNull
  public final ShopHomeEvaluateBinding evaluate;
  @NonNull
  public final ShopHomeFocusBinding focus;
  @NonNull
  public final ImageView headerImage;
  @NonNull
  public final FragmentShopHomeHeadBinding shopInfo;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final FragmentShopHomeNoCarEvaluateBinding comment;
  @NonNull
  public final ImageView phoneImage;
  @NonNull
  public final FragmentShopHomeRecommendBinding recommend;
  @NonNull
  public final TicketsBinding ticket;
  @NonNull
  public final VoucherBinding voucher;
  @NonNull
  public final ImageView shareImage;
  @NonNull
  public final ImageView favoriteImage;
  @NonNull
  public final LinearLayout content;
  @NonNull
  public final LinearLayout callLayout;
  @NonNull
  public final LinearLayout orderLayout;
  @NonNull
  public final ImageView ticketEntry;
  @Bindable
  protected ShopHomeFragment shopHomeFragment;

  protected ShopHomeFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FragmentShopHomeActivityBinding shopActivity,
      FragmentShopHomeDiscountBinding discount, ShopHomeEvaluateBinding evaluate,
      ShopHomeFocusBinding focus, ImageView headerImage,
      FragmentShopHomeHeadBinding shopInfo, NestedScrollView scrollView,
      FragmentShopHomeNoCarEvaluateBinding comment, ImageView phoneImage,
      FragmentShopHomeRecommendBinding recommend, TicketsBinding ticket,
      VoucherBinding voucher, ImageView shareImage, ImageView favoriteImage,
      LinearLayout content, LinearLayout callLayout, LinearLayout orderLayout, ImageView ticketEntry) {
    // The subclass passes 9 as the local field count, one per included binding it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.shopActivity = shopActivity;
    // Only included bindings are registered as contained, which links each one to this parent;
    // plain views such as headerImage are just stored.
    setContainedBinding(this.shopActivity);
    this.discount = discount;
    setContainedBinding(this.discount);
    this.evaluate = evaluate;
    setContainedBinding(this.evaluate);
    this.focus = focus;
    setContainedBinding(this.focus);
    this.headerImage = headerImage;
    this.shopInfo = shopInfo;
    setContainedBinding(this.shopInfo);
    this.scrollView = scrollView;
    this.comment = comment;
    setContainedBinding(this.comment);
    this.phoneImage = phoneImage;
    this.recommend = recommend;
    setContainedBinding(this.recommend);
    this.ticket = ticket;
    setContainedBinding(this.ticket);
    this.voucher = voucher;
    setContainedBinding(this.voucher);
    this.shareImage = shareImage;
    this.favoriteImage = favoriteImage;
    this.content = content;
    this.callLayout = callLayout;
    this.orderLayout = orderLayout;
    this.ticketEntry = ticketEntry;
  }
  /**
   * The subclass stores the fragment, marks it dirty and requests a rebind.
   */
  public abstract void setFragment(@Nullable ShopHomeFragment shopHomeFragment);
  @Nullable
  public ShopHomeFragment getShopHomeFragment() {
    return shopHomeFragment;
  }
  @NonNull
  public static ShopHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false gives the inflated view layout parameters from that
    // root without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ShopHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ShopHomeFragmentBinding)DataBindingUtil.<ShopHomeFragmentBinding>inflate(inflater, R.layout.fragment_shop_home, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ShopHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ShopHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and never attaches the result.
    return (ShopHomeFragmentBinding)DataBindingUtil.<ShopHomeFragmentBinding>inflate(inflater, R.layout.fragment_shop_home, null, false, bindingComponent);
  }
  public static ShopHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ShopHomeFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing fragment_shop_home view instead of inflating one.
    return (ShopHomeFragmentBinding)bind(bindingComponent, view, R.layout.fragment_shop_home);
  }
}
