/*
 * Wraps the aa_huodong_title_layout layout so callers get its single TextView as a typed field
 * instead of looking it up by id. Each inflate and bind overload ends in DataBindingUtil.inflate
 * or ViewDataBinding.bind with that layout's resource id. Overloads that take no
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent().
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

public abstract class AaHuodongTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Subclasses hand in the view they have already found. The base constructor stores the
   * component, root view and local field count, and only then is the field assigned.
   */
  protected AaHuodongTitleLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static AaHuodongTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AaHuodongTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil returns the binding built for this layout id. With
    // attachToRoot false, the view takes root's layout params but is not added to root.
    return (AaHuodongTitleLayoutBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.aa_huodong_title_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AaHuodongTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AaHuodongTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the returned root view is detached and gets no parent layout
    // params, so the caller must add it somewhere itself.
    return (AaHuodongTitleLayoutBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.aa_huodong_title_layout, null, false, bindingComponent);
  }

  public static AaHuodongTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AaHuodongTitleLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Expects a view that was inflated from aa_huodong_title_layout; the result is cast to this
    // type.
    return (AaHuodongTitleLayoutBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.aa_huodong_title_layout);
  }
}
