/*
 * Exposes the views of the dialog_cr_code layout as typed fields and holds one bindable
 * QRCodeDialog. The static inflate and bind overloads all go through DataBindingUtil.inflate or
 * ViewDataBinding.bind with this layout's id, and those without a component use
 * DataBindingUtil.getDefaultComponent(). DialogCrCodeBindingImpl implements setQrCodeDialog and
 * wires dialogImage so that a click closes this dialog.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.opened.QRCodeDialog;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class DialogCrCodeBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView bgView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final ImageView dialogImage;

  /**
   * Only the subclass setter writes this, so getQrCodeDialog returns null until one is set.
   */
  @Bindable
  protected QRCodeDialog mQrCodeDialog;

  /**
   * The view parameters must stay in the order DialogCrCodeBindingImpl passes its casted binding
   * slots.
   */
  protected DialogCrCodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomTextView bgView, TextView descText, Guideline leftLine,
      ImageView qrImage, Guideline rightLine, ImageView dialogImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.descText = descText;
    this.leftLine = leftLine;
    this.qrImage = qrImage;
    this.rightLine = rightLine;
    this.dialogImage = dialogImage;
  }

  /**
   * DialogCrCodeBindingImpl stores the dialog, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setQrCodeDialog(@Nullable QRCodeDialog qrCodeDialog);

  @Nullable
  public QRCodeDialog getQrCodeDialog() {
    return mQrCodeDialog;
  }

  @NonNull
  public static DialogCrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the layout id yields this binding type; attachToRoot decides whether the
    // view is added to root.
    return (DialogCrCodeBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_cr_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogCrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with a null parent and attachToRoot false.
    return (DialogCrCodeBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_cr_code, null, false, bindingComponent);
  }

  public static DialogCrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCrCodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from dialog_cr_code rather than inflating a new one.
    return (DialogCrCodeBinding)bind(bindingComponent, view, R.layout.dialog_cr_code);
  }
}
