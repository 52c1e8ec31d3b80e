/*
 * Exposes the views of the dialog_event_role_dialog layout as typed fields and holds one bindable
 * EventRoleDialog. These views include three text views, a RecyclerView, an icon image, a custom
 * text view and four guidelines. The static inflate overloads call DataBindingUtil.inflate with
 * this layout's id, and bind calls ViewDataBinding.bind with it. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). Callers set the dialog through setEventRoleDialog,
 * which a subclass must implement, and read it back with getEventRoleDialog.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.dialog.EventRoleDialog;

public abstract class DialogEventRoleDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Protected and bindable; getEventRoleDialog returns whatever a subclass has stored here, null
   * if nothing.
   */
  @Bindable
  protected EventRoleDialog mEventRoleDialog;

  /**
   * The view parameters are matched by position, so any subclass must pass the views in exactly
   * this order.
   */
  protected DialogEventRoleDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomTextView customTextView, Guideline topGuideline,
      TextView firstText, TextView secondText, RecyclerView recyclerView, TextView thirdText,
      Guideline bottomGuideline, Guideline middleGuideline, ImageView iconImage,
      Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTextView = customTextView;
    this.topGuideline = topGuideline;
    this.firstText = firstText;
    this.secondText = secondText;
    this.recyclerView = recyclerView;
    this.thirdText = thirdText;
    this.bottomGuideline = bottomGuideline;
    this.middleGuideline = middleGuideline;
    this.iconImage = iconImage;
    this.endGuideline = endGuideline;
  }

  /**
   * Has no body here; a concrete subclass decides how the dialog is stored and what rebinding it
   * triggers.
   */
  public abstract void setEventRoleDialog(@Nullable EventRoleDialog eventRoleDialog);

  @Nullable
  public EventRoleDialog getEventRoleDialog() {
    return mEventRoleDialog;
  }

  @NonNull
  public static DialogEventRoleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEventRoleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the layout id resolves to this binding type; attachToRoot decides whether
    // the view is added to root.
    return (DialogEventRoleDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_event_role_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogEventRoleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEventRoleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the view comes back unattached and its root
    // layout params are ignored.
    return (DialogEventRoleDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_event_role_dialog, null, false, bindingComponent);
  }

  public static DialogEventRoleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEventRoleDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated dialog_event_role_dialog view instead of inflating a new one.
    return (DialogEventRoleDialogBinding)bind(bindingComponent, view, R.layout.dialog_event_role_dialog);
  }
}
