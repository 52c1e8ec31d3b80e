/*
 * Gives typed entry points for the activity_car_select layout. The static inflate overloads create
 * the view tree through DataBindingUtil, and the bind overloads attach to a view that already
 * exists; each casts the library's result to this type. Overloads without a DataBindingComponent
 * pass DataBindingUtil.getDefaultComponent(), so every path ends in one of the two calls that take
 * a component. The layout exposes no views or variables here.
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

import com.melvitra.kcwc.R;

public abstract class ActivityCarSelectBinding extends ViewDataBinding {

  protected ActivityCarSelectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityCarSelectBinding) DataBindingUtil.inflate(inflater, R.layout.activity_car_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is detached and the caller
   * must add it to a container itself.
   */
  @NonNull
  public static ActivityCarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityCarSelectBinding) DataBindingUtil.inflate(inflater, R.layout.activity_car_select, null, false, component);
  }

  public static ActivityCarSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCarSelectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityCarSelectBinding)bind(component, view, R.layout.activity_car_select);
  }
}
