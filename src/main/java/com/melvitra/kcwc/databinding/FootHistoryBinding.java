/*
 * Gives typed access to the two views of the customer foot-history layout, a root LinearLayout and
 * a TagCloudView, and declares no bindable variables. inflate builds the layout through
 * DataBindingUtil, attached to a parent or detached, and bind wraps a view already inflated from
 * it. The overloads without a DataBindingComponent pass the default one.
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
import android.widget.LinearLayout;

import com.moxun.tagcloudlib.view.TagCloudView;
import com.melvitra.kcwc.R;

public abstract class FootHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TagCloudView tagCloudView;

  /**
   * rootLayout and tagCloudView are taken in this order, both already found in the view tree.
   */
  protected FootHistoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout rootLayout, TagCloudView tagCloudView) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.tagCloudView = tagCloudView;
  }

  @NonNull
  public static FootHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FootHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the binding for body_customer_detail_foot_history extends this class.
    return (FootHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.body_customer_detail_foot_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FootHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FootHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: no parent and not attached, so the caller places the root view.
    return (FootHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.body_customer_detail_foot_history, null, false, bindingComponent);
  }

  public static FootHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for a view inflated from body_customer_detail_foot_history.
   */
  public static FootHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (FootHistoryBinding)bind(bindingComponent, view, R.layout.body_customer_detail_foot_history);
  }
}
