/*
 * Exposes the four views of the road-book highlight banner layout, namely a title, an address, a
 * like image and a cover image, plus static helpers that inflate or bind
 * R.layout.banner_roadbook_great_home. There are no bindable variables, so the binding only gives
 * typed access to views. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

/**
 * Abstract base for the concrete binding that finds these views.
 */
@SuppressWarnings("unused")
public abstract class BannerRoadbookGreatHomeBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the layout's views.
   */
  @NonNull
  public final TextView addressTv;
  @NonNull
  public final ImageView likeIv;
  @NonNull
  public final TextView titleTv;
  /**
   * Fresco's SimpleDraweeView for the cover image.
   */
  @NonNull
  public final SimpleDraweeView coverIv;

  /**
   * Views come in positionally as address, like, title and cover, and a subclass must pass them in
   * that order.
   */
  protected BannerRoadbookGreatHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView addressTv, ImageView likeIv, TextView titleTv,
      SimpleDraweeView coverIv) {
    // The count passed on is the number of observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.likeIv = likeIv;
    this.titleTv = titleTv;
    this.coverIv = coverIv;
  }

  @NonNull
  public static BannerRoadbookGreatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerRoadbookGreatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters.
    return DataBindingUtil.<BannerRoadbookGreatHomeBinding>inflate(inflater, R.layout.banner_roadbook_great_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BannerRoadbookGreatHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerRoadbookGreatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<BannerRoadbookGreatHomeBinding>inflate(inflater, R.layout.banner_roadbook_great_home, null, false, bindingComponent);
  }

  public static BannerRoadbookGreatHomeBinding bind(@NonNull View view) {
    // The view must be the root of a banner_roadbook_great_home tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BannerRoadbookGreatHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the layout id selects this binding class.
    return (BannerRoadbookGreatHomeBinding)bind(bindingComponent, view, R.layout.banner_roadbook_great_home);
  }
}
