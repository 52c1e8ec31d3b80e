/*
 * Exposes the single image view of the item_month_win_num layout as a typed binding, along with
 * static factories that either inflate that layout or wrap a view that is already inflated. Each
 * factory overload ends in a DataBindingUtil call with R.layout.item_month_win_num, uses the
 * default DataBindingComponent when the caller passes none, and casts the result to this type.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public abstract class MonthWinNumBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  protected MonthWinNumBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static MonthWinNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, so callers that never configure one still get a
    // binding. The root gives layout params and, when attachToRoot is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MonthWinNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (MonthWinNumBinding)DataBindingUtil.inflate(inflater, R.layout.item_month_win_num, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MonthWinNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MonthWinNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the inflated root gets no layout params until a container adds it.
    return (MonthWinNumBinding)DataBindingUtil.inflate(inflater, R.layout.item_month_win_num, null, false, bindingComponent);
  }

  public static MonthWinNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MonthWinNumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Hands the view and the layout id to the ViewDataBinding lookup. The cast assumes the
    // returned binding belongs to item_month_win_num.
    return (MonthWinNumBinding)bind(bindingComponent, view, R.layout.item_month_win_num);
  }
}
