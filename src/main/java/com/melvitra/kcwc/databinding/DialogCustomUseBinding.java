/*
 * Exposes the two text views of the dialog_custom_use layout, allUseView and singleUseView, as
 * typed fields, with no bindable variable. The static inflate and bind overloads delegate to
 * DataBindingUtil.inflate or ViewDataBinding.bind with this layout's id, and those without a
 * component use DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class DialogCustomUseBinding extends ViewDataBinding {
  @NonNull
  public final TextView allUseView;

  @NonNull
  public final TextView singleUseView;

  /**
   * The text view parameters must keep the order DialogCustomUseBindingImpl passes its slots in:
   * slot 2 first, then slot 1.
   */
  protected DialogCustomUseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView allUseView, TextView singleUseView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allUseView = allUseView;
    this.singleUseView = singleUseView;
  }

  @NonNull
  public static DialogCustomUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCustomUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes this layout id yields this binding type; attachToRoot decides whether the
    // view is added to root.
    return (DialogCustomUseBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_custom_use, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogCustomUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCustomUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent.
    return (DialogCustomUseBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_custom_use, null, false, bindingComponent);
  }

  public static DialogCustomUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCustomUseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from dialog_custom_use.
    return (DialogCustomUseBinding)bind(bindingComponent, view, R.layout.dialog_custom_use);
  }
}
