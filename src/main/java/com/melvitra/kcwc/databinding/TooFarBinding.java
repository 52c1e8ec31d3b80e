/*
 * Provides typed access to the popwindow_punch_too_far layout. It holds eight non-null views,
 * including separate content and tip TextView items, plus one bindable TooFarPopup value. All
 * static inflate and bind overloads pass that layout id to DataBindingUtil or
 * ViewDataBinding.bind. A subclass such as TooFarBindingImpl resolves the views and implements the
 * setter. Callers obtain it from a factory, then use the view fields or supply a popup value.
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

import com.melvitra.kcwc.common.TooFarPopup;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class TooFarBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView bgView;
  @NonNull
  public final ImageView button2Image;
  @NonNull
  public final TextView contentText;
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
   * Null until the setter stores a value; getTooFarInfo returns it as stored.
   */
  @Bindable
  protected TooFarPopup tooFarInfo;

  /**
   * Parameter order differs from field declaration order: contentText comes after rootLayout and
   * before textTipText. Both are TextView, so a subclass that swaps them compiles but shows text
   * in the wrong view.
   */
  protected TooFarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CustomTextView bgView, ImageView button2Image, ImageView iconImage, View lineView,
      CustomTextView okText, ConstraintLayout rootLayout, TextView contentText,
      TextView textTipText) {
    super(bindingComponent, root, localFieldCount);
    this.bgView = bgView;
    this.button2Image = button2Image;
    this.iconImage = iconImage;
    this.lineView = lineView;
    this.okText = okText;
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.textTipText = textTipText;
  }

  @Nullable
  public TooFarPopup getTooFarInfo() {
    return tooFarInfo;
  }

  /**
   * Implemented by the subclass; accepts null.
   */
  public abstract void setTooFarInfo(@Nullable TooFarPopup TooFarInfo);

  @NonNull
  public static TooFarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TooFarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true places the new view inside root; a null root leaves the root element's
    // layout params unresolved.
    return DataBindingUtil.<TooFarBinding>inflate(inflater, com.melvitra.kcwc.R.layout.popwindow_punch_too_far, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TooFarBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the parentless two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TooFarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the caller adds getRoot() to a hierarchy.
    return DataBindingUtil.<TooFarBinding>inflate(inflater, com.melvitra.kcwc.R.layout.popwindow_punch_too_far, null, false, bindingComponent);
  }

  public static TooFarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TooFarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view being the root of popwindow_punch_too_far.
    return (TooFarBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.popwindow_punch_too_far);
  }
}
