/*
 * Exposes the views of the dialog_custom_notice_dialog layout as typed fields and holds one
 * bindable NotifyDialog. These views include four buttons, title and content text, a cover image
 * and guidelines. The static inflate and bind overloads all delegate to DataBindingUtil.inflate or
 * ViewDataBinding.bind with this layout's id, and those without a component use
 * DataBindingUtil.getDefaultComponent(). DialogCustomNoticeDialogBindingImpl implements
 * setNotifyDialog and routes each button's click to a NotifyDialog method.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

public abstract class DialogCustomNoticeDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView bgView;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final TextView thirdButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final CustomTextView fourthButton;

  /**
   * Written only through the subclass setter; getNotifyDialog returns null until then.
   */
  @Bindable
  protected NotifyDialog mNotifyDialog;

  /**
   * The view parameters are matched by position to the binding slots
   * DialogCustomNoticeDialogBindingImpl casts, so their order must not change independently.
   */
  protected DialogCustomNoticeDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomTextView bgView, SimpleDraweeView coverImage,
      TextView firstButton, TextView contentText, TextView secondButton, TextView thirdButton,
      TextView titleText, Guideline leftLine, Guideline rightLine, Guideline topLine,
      CustomTextView fourthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.coverImage = coverImage;
    this.firstButton = firstButton;
    this.contentText = contentText;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.topLine = topLine;
    this.fourthButton = fourthButton;
  }

  /**
   * DialogCustomNoticeDialogBindingImpl stores the dialog, sets dirty bit 0x1 and requests a
   * rebind.
   */
  public abstract void setNotifyDialog(@Nullable NotifyDialog notifyDialog);

  @Nullable
  public NotifyDialog getNotifyDialog() {
    return mNotifyDialog;
  }

  @NonNull
  public static DialogCustomNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCustomNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the layout id yields this binding type; attachToRoot controls whether the
    // view joins root.
    return (DialogCustomNoticeDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_custom_notice_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogCustomNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCustomNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root layout params from a parent are
    // ignored.
    return (DialogCustomNoticeDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_custom_notice_dialog, null, false, bindingComponent);
  }

  public static DialogCustomNoticeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCustomNoticeDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view inflated from dialog_custom_notice_dialog instead of inflating.
    return (DialogCustomNoticeDialogBinding)bind(bindingComponent, view, R.layout.dialog_custom_notice_dialog);
  }
}
