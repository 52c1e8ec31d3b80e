/*
 * Exposes the views of the ad banner layout and two bindable variables, an AdHolder and a Model,
 * together with static inflate and bind helpers for that layout. The inflate overloads hand
 * R.layout.ad_banner_view to DataBindingUtil, and the bind overloads map an existing root view.
 * The overloads without a component use DataBindingUtil.getDefaultComponent(). Both setters are
 * abstract, so how a new variable turns into view changes is left to the subclass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.discounts.AdHolder;
import com.melvitra.kcwc.cardiscovery.view.adbanner.Model;
import com.melvitra.kcwc.view.bannerview.Banner;

/**
 * Abstract because the two setters have no body here; the concrete binding implements them.
 */
@SuppressWarnings("unused")
public abstract class AdBannerViewBinding extends ViewDataBinding {
  /**
   * Reference to the Banner view in the layout, assigned once in the constructor.
   */
  @NonNull
  public final Banner banner;
  /**
   * The layout's root view, kept as a field so code can reach the container directly.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final View overlay;
  /**
   * Bindable variable with no initial value; getAdHolder returns null until setAdHolder runs.
   */
  @Bindable
  protected AdHolder adHolder;
  /**
   * Second bindable variable, also null until setModel stores a value.
   */
  @Bindable
  protected Model model;

  /**
   * Views are passed positionally in the order banner, rootLayout, overlay, which a subclass must
   * match.
   */
  protected AdBannerViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Banner banner, ConstraintLayout rootLayout, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.rootLayout = rootLayout;
    this.overlay = overlay;
  }

  @Nullable
  public AdHolder getAdHolder() {
    return adHolder;
  }

  public abstract void setAdHolder(@Nullable AdHolder adHolder);

  @Nullable
  public Model getModel() {
    return model;
  }

  public abstract void setModel(@Nullable Model model);

  @NonNull
  public static AdBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the new view is also added to root or root only shapes its
    // layout parameters.
    return DataBindingUtil.<AdBannerViewBinding>inflate(inflater, R.layout.ad_banner_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdBannerViewBinding>inflate(inflater, R.layout.ad_banner_view, null, false, bindingComponent);
  }

  public static AdBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdBannerViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on bind being given the ad_banner_view layout id.
    return (AdBannerViewBinding)bind(bindingComponent, view, R.layout.ad_banner_view);
  }
}
