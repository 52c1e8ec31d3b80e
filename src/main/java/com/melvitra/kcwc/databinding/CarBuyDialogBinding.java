/*
 * Gives typed access to the fifteen views of layout aa_car_buy_dialog_layout and creates instances
 * of itself for that layout. Callers either inflate the layout through one of the four inflate
 * overloads or wrap an already inflated view with bind. Every path ends in DataBindingUtil.inflate
 * or ViewDataBinding.bind with the same layout id, and a subclass supplies the concrete views
 * through the protected constructor. It declares no bindable variable, so it carries only view
 * references, which are fixed once construction finishes.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.cpfview.CircleColorView;

/**
 * Declared abstract, so callers get instances only from the static factories below, which cast
 * whatever binding DataBindingUtil produces for the layout to this type.
 */
public abstract class CarBuyDialogBinding extends ViewDataBinding {
        /**
         * Each public field is final and assigned once in the constructor, so a view reference can
         * be read at any time after construction but never swapped.
         */
        @NonNull
        public final TextView carTypeText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView modelText;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final SimpleDraweeView logoImage;
    @NonNull
    public final TextView subtotalText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final CircleColorView colorView;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView submitText;
  /**
   * _localFieldCount goes straight to ViewDataBinding. The remaining arguments are stored by
   * position, so two of the same type swapped, such as two TextViews, would still compile but
   * point the fields at the wrong views.
   */
  protected CarBuyDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView carTypeText, ImageView closeIcon, RelativeLayout contentLayout, TextView priceText, TextView brandText, TextView modelText, EditText nameInput, EditText phoneInput, TextView confirmButton, SimpleDraweeView logoImage, TextView subtotalText, TextView totalText, CircleColorView colorView, TextView noteText, TextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
    this.carTypeText = carTypeText;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.brandText = brandText;
    this.modelText = modelText;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.confirmButton = confirmButton;
    this.logoImage = logoImage;
    this.subtotalText = subtotalText;
    this.totalText = totalText;
    this.colorView = colorView;
    this.noteText = noteText;
    this.submitText = submitText;
  }
  @NonNull
  public static CarBuyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was set
    // application-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CarBuyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return (CarBuyDialogBinding)DataBindingUtil.inflate(inflater, R.layout.aa_car_buy_dialog_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CarBuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CarBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters until the caller adds it somewhere.
    return (CarBuyDialogBinding)DataBindingUtil.inflate(inflater, R.layout.aa_car_buy_dialog_layout, null, false, bindingComponent);
  }
  public static CarBuyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static CarBuyDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout; the cast assumes the binding found for that
    // view belongs to this layout.
    return (CarBuyDialogBinding)bind(bindingComponent, view, R.layout.aa_car_buy_dialog_layout);
  }
}
