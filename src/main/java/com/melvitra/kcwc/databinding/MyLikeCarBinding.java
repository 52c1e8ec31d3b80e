/*
 * Declares the typed views of the item_my_like_car layout, its single bindable car, and the static
 * factories that create the binding. inflate builds the layout through DataBindingUtil, with or
 * without a parent, and bind wraps a view that is already inflated; when no component is passed,
 * the default DataBindingComponent is used. The subclass implements setCar, which stores the value
 * and schedules a rebind. getCar simply returns the last value stored, or null if none has been
 * set.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.view.CircleImageView;
import com.melvitra.kcwc.me.mylike.CarModel;
import com.melvitra.kcwc.view.RoundRatioImageView;
import com.melvitra.kcwc.view.cpfview.CircleColorView;

public abstract class MyLikeCarBinding extends ViewDataBinding {
  @NonNull
  public final CircleColorView colorView;
  @NonNull
  public final RoundRatioImageView logoImage;
  @NonNull
  public final CircleImageView brandLogo;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView priceText;
  @Bindable
  protected CarModel.Car car;

  protected MyLikeCarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleColorView colorView, RoundRatioImageView logoImage,
      CircleImageView brandLogo, TextView nameText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
    this.logoImage = logoImage;
    this.brandLogo = brandLogo;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  /**
   * Null is allowed. The subclass then binds null text into nameText.
   */
  public abstract void setCar(@Nullable CarModel.Car car);

  @Nullable
  public CarModel.Car getCar() {
    return car;
  }

  @NonNull
  public static MyLikeCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyLikeCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root is used only for layout params, and the returned view is not
    // yet added to it.
    return (MyLikeCarBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_like_car, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MyLikeCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyLikeCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root has no layout params from a container until the caller adds
    // it.
    return (MyLikeCarBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_like_car, null, false, bindingComponent);
  }

  public static MyLikeCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MyLikeCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing item_my_like_car view. The cast relies on the view having come from that
    // layout.
    return (MyLikeCarBinding)bind(bindingComponent, view, R.layout.item_my_like_car);
  }
}
