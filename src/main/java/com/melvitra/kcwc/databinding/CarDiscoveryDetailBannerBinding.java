/*
 * Gives typed access to the fourteen views of layout activity_car_discovey_detail_banner and holds
 * one bindable variable, a CarSeriesHeaderHolder presenter. Callers build it through an inflate
 * overload or bind, each resolving to the same layout id, and then hand it a presenter through
 * setPresenter, which a subclass must implement. getPresenter returns the stored field as it is,
 * so it can be null.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.view.CarSeriesHeaderHolder;
import com.melvitra.kcwc.view.bannerview.Banner;

/**
 * Abstract because setPresenter has no body here; the static factories return the concrete binding
 * after casting it to this type.
 */
public abstract class CarDiscoveryDetailBannerBinding extends ViewDataBinding {
  /**
   * View fields are final and filled once by the constructor, so they stay valid for the life of
   * the binding.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final Guideline startGuideline;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final Banner banner;
  @NonNull
  public final TextView indexText;
  @NonNull
  public final ImageView arrowIcon;
  @NonNull
  public final SimpleDraweeView coverImage;
  @NonNull
  public final TextView descText;
  @NonNull
  public final TextView countText;
  @NonNull
  public final LinearLayout dotsLayout;
  @NonNull
  public final Guideline endGuideline;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView priceText;
  @Bindable
  protected CarSeriesHeaderHolder presenter;
  /**
   * Arguments are stored by position into the fields of the same name, so the order must match the
   * parameter list exactly; two TextViews or two Guidelines swapped would compile yet misroute the
   * views.
   */
  protected CarDiscoveryDetailBannerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, Guideline startGuideline, RecyclerView recyclerView
        , TextView titleText, Banner banner, TextView indexText, ImageView arrowIcon
        , SimpleDraweeView coverImage, TextView descText, TextView countText, LinearLayout dotsLayout
        , Guideline endGuideline, TextView nameText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.banner = banner;
    this.indexText = indexText;
    this.arrowIcon = arrowIcon;
    this.coverImage = coverImage;
    this.descText = descText;
    this.countText = countText;
    this.dotsLayout = dotsLayout;
    this.endGuideline = endGuideline;
    this.nameText = nameText;
    this.priceText = priceText;
  }
  /**
   * The only abstract method, which is what keeps the class from being instantiated directly; the
   * annotation allows null.
   */
  public abstract void setPresenter(@Nullable CarSeriesHeaderHolder presenter);
  @Nullable
  public CarSeriesHeaderHolder getPresenter() {
    return presenter;
  }
  @NonNull
  public static CarDiscoveryDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set application-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CarDiscoveryDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return (CarDiscoveryDetailBannerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail_banner, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CarDiscoveryDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CarDiscoveryDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view
    // somewhere itself.
    return (CarDiscoveryDetailBannerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail_banner, null, false, bindingComponent);
  }
  public static CarDiscoveryDetailBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static CarDiscoveryDetailBannerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout; the cast assumes the binding found for it
    // was made for this layout.
    return (CarDiscoveryDetailBannerBinding)bind(bindingComponent, view, R.layout.activity_car_discovey_detail_banner);
  }
}
