/*
 * Abstract binding for the fragment_redpackone_openeddetail layout. It exposes an image view, a
 * Fresco SimpleDraweeView avatar and a title text view, and holds a bindable
 * RedpackOpenedDetailFragment whose setter is left to the subclass. The static inflate and bind
 * methods all delegate to DataBindingUtil with this layout id and use the default component when
 * none is passed.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.opened.RedpackOpenedDetailFragment;

public abstract class RedpackOpenedDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final SimpleDraweeView ivAvatar;
  @NonNull
  public final TextView titleView;
  /**
   * Written by setFragment; getFragment returns the last stored value, or null before any call.
   */
  @Bindable
  protected RedpackOpenedDetailFragment fragment;

  /**
   * The subclass must pass its views in exactly this order: image, avatar, title.
   */
  protected RedpackOpenedDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, SimpleDraweeView ivAvatar, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivAvatar = ivAvatar;
    this.titleView = titleView;
  }

  public abstract void setFragment(@Nullable RedpackOpenedDetailFragment fragment);

  @Nullable
  public RedpackOpenedDetailFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static RedpackOpenedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, attachToRoot has no effect and the views stay detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedpackOpenedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (RedpackOpenedDetailBinding)DataBindingUtil.<RedpackOpenedDetailBinding>inflate(inflater, R.layout.fragment_redpackone_openeddetail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RedpackOpenedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedpackOpenedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and never attaches.
    return (RedpackOpenedDetailBinding)DataBindingUtil.<RedpackOpenedDetailBinding>inflate(inflater, R.layout.fragment_redpackone_openeddetail, null, false, bindingComponent);
  }

  public static RedpackOpenedDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RedpackOpenedDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the result; the view should be the root of this layout.
    return (RedpackOpenedDetailBinding)bind(bindingComponent, view, R.layout.fragment_redpackone_openeddetail);
  }
}
