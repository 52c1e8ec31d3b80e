/*
 * Gives typed access to the views of the customer car-care layout: three RecyclerViews with their
 * LinearLayout frames and a TextView. It also holds one nullable Boolean visibility flag. inflate
 * builds the layout through DataBindingUtil with or without a parent, and bind wraps a view
 * already inflated from it. Overloads lacking a DataBindingComponent use the default one.
 * setVisible is abstract; the subclass stores into mVisible, which getVisible returns.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class CarCareBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionMoreAskPrice;

  @NonNull
  public final RecyclerView carCarBrand;

  @NonNull
  public final RecyclerView carCarSeries;

  @NonNull
  public final RecyclerView customerAskCars;

  @NonNull
  public final LinearLayout frameAsk30;

  @NonNull
  public final LinearLayout frameCarBrand;

  @NonNull
  public final LinearLayout frameCarSeries;

  /**
   * Null until the subclass setter runs, and null may be stored.
   */
  @Bindable
  protected Boolean mVisible;

  /**
   * Views are taken in parameter order, which the subclass must match. The three RecyclerView
   * parameters share a type, so swapping them would still compile.
   */
  protected CarCareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView actionMoreAskPrice, RecyclerView carCarBrand, RecyclerView carCarSeries,
      RecyclerView customerAskCars, LinearLayout frameAsk30, LinearLayout frameCarBrand,
      LinearLayout frameCarSeries) {
    super(bindingComponent, root, localFieldCount);
    this.actionMoreAskPrice = actionMoreAskPrice;
    this.carCarBrand = carCarBrand;
    this.carCarSeries = carCarSeries;
    this.customerAskCars = customerAskCars;
    this.frameAsk30 = frameAsk30;
    this.frameCarBrand = frameCarBrand;
    this.frameCarSeries = frameCarSeries;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static CarCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast ties this overload to body_customer_detail_car_care: the binding returned for that
    // layout must extend this class.
    return (CarCareBinding)DataBindingUtil.inflate(inflater, R.layout.body_customer_detail_car_care, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CarCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: no parent and not attached, so the caller adds the root view.
    return (CarCareBinding)DataBindingUtil.inflate(inflater, R.layout.body_customer_detail_car_care, null, false, bindingComponent);
  }

  public static CarCareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for a view already inflated from body_customer_detail_car_care.
   */
  public static CarCareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (CarCareBinding)bind(bindingComponent, view, R.layout.body_customer_detail_car_care);
  }
}
