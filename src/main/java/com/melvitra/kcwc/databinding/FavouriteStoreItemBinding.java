/*
 * Binds the item_favourite_store layout to two variables, a HomeListItem and a nullable Boolean,
 * and exposes five of its views as final fields. The variables are @Bindable fields with abstract
 * setters, which a concrete subclass supplies. The getters here just return the stored values.
 * Instances come from the inflate or bind overloads, which go through the data-binding mapper.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.HomeListItem;

public abstract class FavouriteStoreItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected HomeListItem item;

  /**
   * As a boxed Boolean it has three states, true, false and null, and it is null before any
   * assignment.
   */
  @Bindable
  protected Boolean favourite;

  // view holders
  @NonNull
  public final TextView countView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView distanceView;

  @NonNull
  public final TextView nameView;

  /**
   * Parameters run name, logo, distance, count, divider, unlike the field order. Swapping two of
   * the three TextViews compiles but binds the wrong view.
   */
  protected FavouriteStoreItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView nameView, ImageView logoImage, TextView distanceView, TextView countView,
      View divider) {
    super(bindingComponent, root, localFieldCount);
    this.nameView = nameView;
    this.logoImage = logoImage;
    this.distanceView = distanceView;
    this.countView = countView;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable HomeListItem item);

  @Nullable
  public HomeListItem getItem() {
    return item;
  }

  public abstract void setFavourite(@Nullable Boolean favourite);

  @Nullable
  public Boolean getFavourite() {
    // A null result must be handled before unboxing, or it throws NullPointerException.
    return favourite;
  }

  @NonNull
  public static FavouriteStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavouriteStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_favourite_store, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FavouriteStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavouriteStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_favourite_store, null, false, bindingComponent);
  }

  public static FavouriteStoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_favourite_store layout, and the mapper's result
   * is cast to this type.
   */
  public static FavouriteStoreItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (FavouriteStoreItemBinding)bind(bindingComponent, view, R.layout.item_favourite_store);
  }
}
