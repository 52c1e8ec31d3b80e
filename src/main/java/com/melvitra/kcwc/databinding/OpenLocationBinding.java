/*
 * Exposes the popwindow_punch_open_location layout through seven non-null view references and one
 * bindable LocationSettingsPopup value. Every static inflate or bind overload hands that layout id
 * to DataBindingUtil or ViewDataBinding.bind. A subclass such as OpenLocationBindingImpl assigns
 * the views and implements the setter. The view set matches the no-network popup's: background,
 * icon, tip text, ok text, divider line and second button.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.common.LocationSettingsPopup;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class OpenLocationBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView bgView;
  @NonNull
  public final ImageView button2Image;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final View lineView;
  @NonNull
  public final CustomTextView okText;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView textTipText;
  /**
   * Null until the setter runs; getOpenLocationInfo returns the last stored value.
   */
  @Bindable
  protected LocationSettingsPopup openLocationInfo;

  /**
   * Parameters follow field-name order. Neighbouring ImageView and CustomTextView arguments share
   * a type, so a subclass that swaps them still compiles but stores the wrong view.
   */
  protected OpenLocationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CustomTextView bgView, ImageView button2Image, ImageView iconImage, View lineView,
      CustomTextView okText, ConstraintLayout rootLayout, TextView textTipText) {
    super(bindingComponent, root, localFieldCount);
    this.bgView = bgView;
    this.button2Image = button2Image;
    this.iconImage = iconImage;
    this.lineView = lineView;
    this.okText = okText;
    this.rootLayout = rootLayout;
    this.textTipText = textTipText;
  }

  @Nullable
  public LocationSettingsPopup getOpenLocationInfo() {
    return openLocationInfo;
  }

  /**
   * Subclass supplies the body; null is accepted.
   */
  public abstract void setOpenLocationInfo(@Nullable LocationSettingsPopup OpenLocationInfo);

  @NonNull
  public static OpenLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OpenLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true inserts the new view into root; a null root means the root element's
    // layout params have no parent to resolve against.
    return DataBindingUtil.<OpenLocationBinding>inflate(inflater, com.melvitra.kcwc.R.layout.popwindow_punch_open_location, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OpenLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OpenLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a detached tree, which the caller must add to a hierarchy.
    return DataBindingUtil.<OpenLocationBinding>inflate(inflater, com.melvitra.kcwc.R.layout.popwindow_punch_open_location, null, false, bindingComponent);
  }

  public static OpenLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OpenLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Valid only for a view inflated from popwindow_punch_open_location; any other root makes the
    // cast fail.
    return (OpenLocationBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.popwindow_punch_open_location);
  }
}
