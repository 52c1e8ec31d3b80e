/*
 * Declares the typed handle for the popwindow_saler_noavatar layout: four non-null view fields and
 * a nullable @Bindable NoPowerPopup value. The static inflate and bind methods pass that layout id
 * to DataBindingUtil and cast the binding it returns to this type. The concrete subclass locates
 * the views, passes them into the protected constructor and defines how setData stores a value.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.punch.model.NoPowerPopup;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.CustomeLinearLayout;

public abstract class PopwindowSalerNoavatarBinding extends ViewDataBinding {
  @NonNull
  public final CustomeLinearLayout bgLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final CustomTextView okButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Returned by getData and assigned by the subclass's setData.
   */
  @Bindable
  protected NoPowerPopup data;

  /**
   * The int is the number of observable slots the base class tracks; the shown subclass passes 0.
   */
  protected PopwindowSalerNoavatarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CustomeLinearLayout bgLayout, TextView contentText, CustomTextView okButton,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.bgLayout = bgLayout;
    this.contentText = contentText;
    this.okButton = okButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setData(@Nullable NoPowerPopup data);

  @Nullable
  public NoPowerPopup getData() {
    return data;
  }

  @NonNull
  public static PopwindowSalerNoavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopwindowSalerNoavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while this layout id maps to this class; with attachToRoot true the
    // inflated view is also added to root.
    return (PopwindowSalerNoavatarBinding)DataBindingUtil.inflate(inflater, R.layout.popwindow_saler_noavatar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopwindowSalerNoavatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopwindowSalerNoavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so parent layout params are not applied and the caller must attach the
    // returned root view itself.
    return (PopwindowSalerNoavatarBinding)DataBindingUtil.inflate(inflater, R.layout.popwindow_saler_noavatar, null, false, bindingComponent);
  }

  public static PopwindowSalerNoavatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopwindowSalerNoavatarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout rather than inflating a new one, so the view
    // must come from popwindow_saler_noavatar.
    return (PopwindowSalerNoavatarBinding)bind(bindingComponent, view, R.layout.popwindow_saler_noavatar);
  }
}
