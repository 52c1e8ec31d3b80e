/*
 * Exposes the eight views of the home-screen activity banner layout, namely text fields, images, a
 * type container, a tag label and a cover image, and offers static helpers that inflate or bind
 * that layout. There are no bindable variables, so the binding is only a typed view holder. The
 * inflate overloads call DataBindingUtil with R.layout.banner_activity_home, and the overloads
 * without a component use the default one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;

/**
 * Abstract base for the concrete binding that locates these views.
 */
@SuppressWarnings("unused")
public abstract class BannerActivityHomeBinding extends ViewDataBinding {
  /**
   * The view fields are set once in the constructor and hold the views found in the layout.
   */
  @NonNull
  public final TextView addressTv;
  @NonNull
  public final ImageView likeIv;
  @NonNull
  public final TextView timeTv;
  @NonNull
  public final TextView titleTv;
  /**
   * A RelativeLayout container in the layout, unlike the other fields, which are single views.
   */
  @NonNull
  public final RelativeLayout typeLayout;
  @NonNull
  public final ImageView bgIv;
  @NonNull
  public final CustomTextView tagContentTv;
  /**
   * Fresco's SimpleDraweeView, so images are loaded through that library's controller.
   */
  @NonNull
  public final SimpleDraweeView coverIv;

  /**
   * A subclass passes the eight views positionally; two TextViews or two ImageViews in swapped
   * order would still compile but wire the wrong views.
   */
  protected BannerActivityHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView addressTv, ImageView likeIv, TextView timeTv,
      TextView titleTv, RelativeLayout typeLayout, ImageView bgIv, CustomTextView tagContentTv,
      SimpleDraweeView coverIv) {
    // The count passed on is the number of observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.likeIv = likeIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.typeLayout = typeLayout;
    this.bgIv = bgIv;
    this.tagContentTv = tagContentTv;
    this.coverIv = coverIv;
  }

  @NonNull
  public static BannerActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return DataBindingUtil.<BannerActivityHomeBinding>inflate(inflater, R.layout.banner_activity_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BannerActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<BannerActivityHomeBinding>inflate(inflater, R.layout.banner_activity_home, null, false, bindingComponent);
  }

  public static BannerActivityHomeBinding bind(@NonNull View view) {
    // The view should be the root of a banner_activity_home view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BannerActivityHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast matches because this layout id selects this binding class.
    return (BannerActivityHomeBinding)bind(bindingComponent, view, R.layout.banner_activity_home);
  }
}
