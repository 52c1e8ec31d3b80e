/*
 * Wraps the popwindow_fix_roadbook layout in a typed handle that holds four non-null view
 * references and one bindable NoPowerPopup value. Every static inflate or bind overload ends in
 * DataBindingUtil or ViewDataBinding.bind with that one layout id. A subclass such as
 * FixRoadbookBindingImpl fills the view fields and implements the setter. Callers obtain the
 * binding this way, then read the view fields or hand over a popup value.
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

public abstract class FixRoadbookBinding extends ViewDataBinding {
  @NonNull
  public final CustomeLinearLayout bgLayout;
  @NonNull
  public final TextView fixRoadbookText;
  @NonNull
  public final CustomTextView okButton;
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Starts null; in the code shown it is written only by the setter and read back by
   * getFixRoadbookInfo.
   */
  @Bindable
  protected NoPowerPopup fixRoadbookInfo;

  /**
   * Takes views the subclass has already resolved and keeps them in final fields, so each
   * reference is fixed for the binding's lifetime. The implementation passes 0 for
   * localFieldCount.
   */
  protected FixRoadbookBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CustomeLinearLayout bgLayout, TextView fixRoadbookText, CustomTextView okButton,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.bgLayout = bgLayout;
    this.fixRoadbookText = fixRoadbookText;
    this.okButton = okButton;
    this.rootLayout = rootLayout;
  }

  @Nullable
  public NoPowerPopup getFixRoadbookInfo() {
    return fixRoadbookInfo;
  }

  /**
   * Left to the subclass; null is accepted.
   */
  public abstract void setFixRoadbookInfo(@Nullable NoPowerPopup fixRoadbookInfo);

  @NonNull
  public static FixRoadbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the library's default component, so this overload and the four-argument one inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FixRoadbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new view is added to root; with root null the root element's
    // layout params have no parent to resolve against.
    return DataBindingUtil.<FixRoadbookBinding>inflate(inflater, com.melvitra.kcwc.R.layout.popwindow_fix_roadbook, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FixRoadbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FixRoadbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // tree itself.
    return DataBindingUtil.<FixRoadbookBinding>inflate(inflater, com.melvitra.kcwc.R.layout.popwindow_fix_roadbook, null, false, bindingComponent);
  }

  public static FixRoadbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FixRoadbookBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a popwindow_fix_roadbook layout, because the cast expects a
    // binding of this type for that id.
    return (FixRoadbookBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.popwindow_fix_roadbook);
  }
}
