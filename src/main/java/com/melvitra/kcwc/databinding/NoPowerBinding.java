/*
 * Binds the popwindow_punch_nopower layout to a typed handle with four non-null views (a
 * CustomeLinearLayout background, a content TextView, an ok CustomTextView and the
 * ConstraintLayout root) and one bindable NoPowerPopup. Each static inflate or bind overload
 * reaches the library with that layout id. A subclass such as NoPowerBindingImpl fills the fields
 * and implements the setter.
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
import android.widget.TextView;

import com.melvitra.kcwc.punch.model.NoPowerPopup;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.CustomeLinearLayout;

public abstract class NoPowerBinding extends ViewDataBinding {
  @NonNull
  public final CustomeLinearLayout bgLayout;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final CustomTextView okButton;
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Null until the setter stores a popup; the getter returns it unchanged.
   */
  @Bindable
  protected NoPowerPopup punchNoPowerInfo;

  /**
   * Views arrive already resolved and are stored in final fields. The implementation passes 0 for
   * localFieldCount.
   */
  protected NoPowerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CustomeLinearLayout bgLayout, TextView contentText, CustomTextView okButton,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.bgLayout = bgLayout;
    this.contentText = contentText;
    this.okButton = okButton;
    this.rootLayout = rootLayout;
  }

  @Nullable
  public NoPowerPopup getPunchNoPowerInfo() {
    return punchNoPowerInfo;
  }

  /**
   * Subclass implements it; null is allowed.
   */
  public abstract void setPunchNoPowerInfo(@Nullable NoPowerPopup PunchNoPowerInfo);

  @NonNull
  public static NoPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload for the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the result is added to root; a null root leaves the layout params
    // unresolved.
    return DataBindingUtil.<NoPowerBinding>inflate(inflater, com.melvitra.kcwc.R.layout.popwindow_punch_nopower, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NoPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Creates a detached view tree; the caller must attach getRoot() itself.
    return DataBindingUtil.<NoPowerBinding>inflate(inflater, com.melvitra.kcwc.R.layout.popwindow_punch_nopower, null, false, bindingComponent);
  }

  public static NoPowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NoPowerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Expects the root of a popwindow_punch_nopower layout, so that the cast to this type
    // succeeds.
    return (NoPowerBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.popwindow_punch_nopower);
  }
}
