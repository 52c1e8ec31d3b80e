/*
 * Exposes the views of the fragment_shop_contact_us_edit layout, along with a bindable
 * MsgSendPopWindow. The views are a title TextView, a CustomTextView, the root ConstraintLayout,
 * an EditText and a divider View. Static factories inflate the layout or attach to an existing
 * view, using DataBindingUtil's default component when none is given. There are no included
 * bindings, so the constructor only stores references. The pop window reaches the binding through
 * the abstract setPopWindow, whose behaviour is left to a subclass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.contactus.view.MsgSendPopWindow;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class ShopContactUsEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomTextView editText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final View divider;

  /**
   * Protected and written only by a subclass's setPopWindow; getPopWindow returns null until then.
   */
  @android.databinding.Bindable
  protected MsgSendPopWindow popWindow;

  /**
   * Arguments must arrive in this order to match the final fields; none of them is a binding, so
   * nothing is registered as contained.
   */
  protected ShopContactUsEditBinding(DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , TextView titleText, CustomTextView editText, ConstraintLayout rootLayout, EditText inputField
      , View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.editText = editText;
    this.rootLayout = rootLayout;
    this.inputField = inputField;
    this.divider = divider;
  }

  public abstract void setPopWindow(@Nullable MsgSendPopWindow popWindow);

  @Nullable
  public MsgSendPopWindow getPopWindow() {
    return popWindow;
  }

  @NonNull
  public static ShopContactUsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopContactUsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    // The cast relies on DataBindingUtil returning a binding of this type for this layout; with
    // attachToRoot true, the root is also added to the parent.
    return (ShopContactUsEditBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_contact_us_edit, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ShopContactUsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopContactUsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // A null parent with attachToRoot false leaves the root detached for the caller to place.
    return (ShopContactUsEditBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_contact_us_edit, null, false, _bindingComponent);
  }

  public static ShopContactUsEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an already inflated view instead of inflating a new one.
   */
  public static ShopContactUsEditBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
    return (ShopContactUsEditBinding)bind(_bindingComponent, view, R.layout.fragment_shop_contact_us_edit);
  }
}
