/*
 * Abstract binding for the view_three_floor layout. It exposes three key views and three value
 * TextViews as final fields, set once in the constructor by a concrete subclass. The static
 * inflate and bind overloads create or attach to the layout through DataBindingUtil and cast the
 * result to this type, passing DataBindingUtil.getDefaultComponent() when the caller supplies no
 * component. No bindable variables are declared.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class ViewThreeFloorBinding extends ViewDataBinding {
  /**
   * The key views are typed as plain View, so callers need a cast to treat them as anything more
   * specific; only the value fields are TextViews.
   */
  @NonNull
  public final View firstFloorKey;

  @NonNull
  public final TextView firstFloorValue;

  @NonNull
  public final View secondFloorKey;

  @NonNull
  public final TextView secondFloorValue;

  @NonNull
  public final View thirdFloorKey;

  @NonNull
  public final TextView thirdFloorValue;

  /**
   * The views are stored as given, so the subclass decides which mapped view lands in each field.
   * Passing the floors in another order would swap rows without any error, because the types still
   * match.
   */
  protected ViewThreeFloorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View firstFloorKey, TextView firstFloorValue, View secondFloorKey,
      TextView secondFloorValue, View thirdFloorKey, TextView thirdFloorValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstFloorKey = firstFloorKey;
    this.firstFloorValue = firstFloorValue;
    this.secondFloorKey = secondFloorKey;
    this.secondFloorValue = secondFloorValue;
    this.thirdFloorKey = thirdFloorKey;
    this.thirdFloorValue = thirdFloorValue;
  }

  @NonNull
  public static ViewThreeFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewThreeFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return (ViewThreeFloorBinding) DataBindingUtil.inflate(inflater, R.layout.view_three_floor, root, attachToRoot, component);
  }

  @NonNull
  public static ViewThreeFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewThreeFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ViewThreeFloorBinding) DataBindingUtil.inflate(inflater, R.layout.view_three_floor, null, false, component);
  }

  public static ViewThreeFloorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewThreeFloorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewThreeFloorBinding)bind(component, view, R.layout.view_three_floor);
  }
}
