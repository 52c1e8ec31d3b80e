/*
 * Gives typed access to the popwindow_punch_nonet layout: seven non-null view references, among
 * them two CustomTextView items, two ImageView items and a plain View, plus one bindable
 * NoNetPopup value. The static inflate and bind overloads all resolve that layout id through
 * DataBindingUtil or ViewDataBinding.bind. A subclass such as NoNetBindingImpl assigns the views
 * and implements the setter. Callers create it through one of these factories, then use the view
 * fields directly or pass a popup value in.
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

import com.melvitra.kcwc.punch.model.NoNetPopup;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class NoNetBinding extends ViewDataBinding {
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
   * Null until the setter runs; getPunchNoNetInfo returns whatever was stored last.
   */
  @Bindable
  protected NoNetPopup punchNoNetInfo;

  /**
   * Parameter order is alphabetical by field name, not the layout order. Subclasses must pass each
   * view in its matching position, because neighbouring parameters such as button2Image and
   * iconImage share a type and would compile if swapped.
   */
  protected NoNetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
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
  public NoNetPopup getPunchNoNetInfo() {
    return punchNoNetInfo;
  }

  /**
   * Implemented by the subclass; null is accepted.
   */
  public abstract void setPunchNoNetInfo(@Nullable NoNetPopup PunchNoNetInfo);

  @NonNull
  public static NoNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component so callers without a custom DataBindingComponent can still attach to
    // a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated view to root; with a null root the layout params of the
    // root element are not resolved.
    return DataBindingUtil.<NoNetBinding>inflate(inflater, com.melvitra.kcwc.R.layout.popwindow_punch_nonet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NoNetBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and attachToRoot false, so the caller must place getRoot() into a hierarchy.
    return DataBindingUtil.<NoNetBinding>inflate(inflater, com.melvitra.kcwc.R.layout.popwindow_punch_nonet, null, false, bindingComponent);
  }

  public static NoNetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NoNetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view is the root of popwindow_punch_nonet.
    return (NoNetBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.popwindow_punch_nonet);
  }
}
