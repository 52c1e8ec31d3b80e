/*
 * Declares the binding for the item_buy_car_purpose layout, with two view references, a select
 * image and a title text, and no bindable variable. Static inflate overloads build the tree from
 * R.layout.item_buy_car_purpose through DataBindingUtil, using the default component when none is
 * given. bind wraps a tree that already exists.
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

import com.melvitra.kcwc.R;

public abstract class ItemBuyCarPurposeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView titleText;

  /**
   * Stores both views in parameter order; the subclass decides which array slot feeds each one.
   */
  protected ItemBuyCarPurposeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView selectImage, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.selectImage = selectImage;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemBuyCarPurposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemBuyCarPurposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return (ItemBuyCarPurposeBinding)DataBindingUtil.inflate(inflater, R.layout.item_buy_car_purpose, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemBuyCarPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemBuyCarPurposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and leaves attaching to the caller.
    return (ItemBuyCarPurposeBinding)DataBindingUtil.inflate(inflater, R.layout.item_buy_car_purpose, null, false, bindingComponent);
  }
  public static ItemBuyCarPurposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemBuyCarPurposeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an item_buy_car_purpose tree for the cast to hold.
    return (ItemBuyCarPurposeBinding)bind(bindingComponent, view, R.layout.item_buy_car_purpose);
  }
}
