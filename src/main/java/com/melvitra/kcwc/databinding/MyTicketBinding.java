/*
 * Holds typed references to the twenty views of the item_my_ticket layout and offers the same
 * inflate and bind factories as the other item bindings. No bindable variable is declared, so this
 * type gives only direct access to views; any content must be set through these fields by the code
 * that holds the binding. Every factory reaches DataBindingUtil with R.layout.item_my_ticket, and
 * the default DataBindingComponent is used when none is passed.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AutoWidthByHeightLayout;
import com.melvitra.kcwc.view.SpecRectView;

public abstract class MyTicketBinding extends ViewDataBinding {
  @NonNull
  public final SpecRectView specRectTop;
  @NonNull
  public final SpecRectView specRectBottom;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final View divider;
  @NonNull
  public final ImageView ticketImage1;
  @NonNull
  public final ImageView ticketImage2;
  @NonNull
  public final ImageView ticketImage3;
  @NonNull
  public final ImageView ticketImage4;
  @NonNull
  public final ImageView ticketImage5;
  @NonNull
  public final AutoWidthByHeightLayout widthLayout;
  @NonNull
  public final View line1;
  @NonNull
  public final View line2;
  @NonNull
  public final TextView text1;
  @NonNull
  public final TextView text2;
  @NonNull
  public final TextView text3;
  @NonNull
  public final TextView text4;
  @NonNull
  public final TextView text5;
  @NonNull
  public final TextView text6;
  @NonNull
  public final TextView text7;
  @NonNull
  public final TextView text8;

  /**
   * Stores every view argument in the field of the same name. The caller supplying the arguments
   * decides which view of the layout fills each parameter, so reordering parameters or fields
   * would put views in the wrong field without any error until a cast or use fails at runtime.
   */
  protected MyTicketBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SpecRectView specRectTop, SpecRectView specRectBottom,
      TextView titleText, View divider, ImageView ticketImage1, ImageView ticketImage2,
      ImageView ticketImage3, ImageView ticketImage4, ImageView ticketImage5,
      AutoWidthByHeightLayout widthLayout, View line1, View line2, TextView text1, TextView text2,
      TextView text3, TextView text4, TextView text5, TextView text6, TextView text7,
      TextView text8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specRectTop = specRectTop;
    this.specRectBottom = specRectBottom;
    this.titleText = titleText;
    this.divider = divider;
    this.ticketImage1 = ticketImage1;
    this.ticketImage2 = ticketImage2;
    this.ticketImage3 = ticketImage3;
    this.ticketImage4 = ticketImage4;
    this.ticketImage5 = ticketImage5;
    this.widthLayout = widthLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
  }

  @NonNull
  public static MyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only contributes layout params, and the caller must add the
    // returned view to a parent.
    return (MyTicketBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_ticket, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root carries no container layout params until it is added.
    return (MyTicketBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_ticket, null, false, bindingComponent);
  }

  public static MyTicketBinding bind(@NonNull View view) {
    // Same lookup as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MyTicketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from item_my_ticket. The cast assumes the lookup returns a
    // binding for that layout.
    return (MyTicketBinding)bind(bindingComponent, view, R.layout.item_my_ticket);
  }
}
