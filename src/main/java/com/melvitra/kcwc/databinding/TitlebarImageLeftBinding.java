/*
 * Gives typed access to the eight views of the titlebar_image_left layout, with no bindable
 * variables. These include its root ConstraintLayout, a SimpleDraweeView and a FunctionView.
 * Instances come only from the static factories. The shorter overloads default the
 * DataBindingComponent and, with no parent, inflate detached. Each passes the titlebar_image_left
 * id to DataBindingUtil and casts the result back. The root view is exposed as the public
 * rootLayout field.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FunctionView;

public abstract class TitlebarImageLeftBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SimpleDraweeView newCarDetailTitleIcon;

  @NonNull
  public final ImageButton titleBarBack;

  @NonNull
  public final TextView titleBarText;

  @NonNull
  public final FunctionView titleFunctionBtn;

  @NonNull
  public final ImageView titleFunctionBtn0;

  /**
   * Filled from the mapped root slot, so it is the layout's outermost view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView leftText;

  /**
   * The arguments follow no layout order, so the concrete binding must pass each mapped view into
   * its matching slot. All are final once set.
   */
  protected TitlebarImageLeftBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, View bottomDivider, SimpleDraweeView newCarDetailTitleIcon, ImageButton titleBarBack,
      TextView titleBarText, FunctionView titleFunctionBtn, ImageView titleFunctionBtn0, ConstraintLayout rootLayout,
      TextView leftText) {
    super(bindingComponent, root, localFieldCount);
    this.bottomDivider = bottomDivider;
    this.newCarDetailTitleIcon = newCarDetailTitleIcon;
    this.titleBarBack = titleBarBack;
    this.titleBarText = titleBarText;
    this.titleFunctionBtn = titleFunctionBtn;
    this.titleFunctionBtn0 = titleFunctionBtn0;
    this.rootLayout = rootLayout;
    this.leftText = leftText;
  }

  /**
   * attachToRoot true adds the root to the parent; false only uses the parent for layout params.
   */
  @NonNull
  public static TitlebarImageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitlebarImageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Throws ClassCastException if the layout resolves to another binding class.
    return (TitlebarImageLeftBinding)DataBindingUtil.inflate(inflater, R.layout.titlebar_image_left, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so container layout params apply only once the view is added.
   */
  @NonNull
  public static TitlebarImageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitlebarImageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (TitlebarImageLeftBinding)DataBindingUtil.inflate(inflater, R.layout.titlebar_image_left, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from titlebar_image_left, using the default component.
   */
  public static TitlebarImageLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TitlebarImageLeftBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (TitlebarImageLeftBinding)bind(bindingComponent, view, R.layout.titlebar_image_left);
  }
}
