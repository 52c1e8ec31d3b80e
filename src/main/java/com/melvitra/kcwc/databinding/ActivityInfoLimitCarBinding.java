/*
 * Declares the typed view holder for the item_activity_info_limit_car layout, exposing a
 * SimpleDraweeView cover and a title TextView. It has no bindable variable, so callers fill the
 * two views themselves. They first obtain an instance through one of the static inflate or bind
 * methods, all of which pass this layout id to DataBindingUtil.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public abstract class ActivityInfoLimitCarBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the two views the subclass found by id; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected ActivityInfoLimitCarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView coverImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityInfoLimitCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent; pass one explicitly through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfoLimitCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot controls whether the new view is added to root; either way the caller gets the
    // binding and reaches the view through getRoot.
    return DataBindingUtil.<ActivityInfoLimitCarBinding>inflate(inflater, R.layout.item_activity_info_limit_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfoLimitCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfoLimitCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so no layout parameters come from a container until the caller adds
    // the root view to one.
    return DataBindingUtil.<ActivityInfoLimitCarBinding>inflate(inflater, R.layout.item_activity_info_limit_car, null, false, component);
  }

  public static ActivityInfoLimitCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInfoLimitCarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Builds the binding for an existing view of this layout and casts the result to this type.
    return (ActivityInfoLimitCarBinding)bind(component, view, R.layout.item_activity_info_limit_car);
  }
}
