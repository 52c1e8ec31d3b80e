/*
 * Holds btnMore, ivEmpty and the three tip text views of the item_redpacket_footer layout, plus
 * static factories for it. The overloads without a DataBindingComponent supply DataBindingUtil's
 * default and delegate. The overloads that take a component name the layout and cast the result.
 * No bindable variable is declared, so the binding is only a set of view references.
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

public abstract class RedpacketFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvStatementTip;

  @NonNull
  public final TextView tvStatmentTip2;

  /**
   * btnMore is a TextView like the three tip views, so a swap among those four would still
   * compile; the order must stay btnMore, ivEmpty, tvEmptyTip, tvStatementTip, tvStatmentTip2.
   */
  protected RedpacketFooterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnMore, ImageView ivEmpty, TextView tvEmptyTip,
      TextView tvStatementTip, TextView tvStatmentTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.ivEmpty = ivEmpty;
    this.tvEmptyTip = tvEmptyTip;
    this.tvStatementTip = tvStatementTip;
    this.tvStatmentTip2 = tvStatmentTip2;
  }

  @NonNull
  public static RedpacketFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedpacketFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A non-null root lends layout params even when attachToRoot is false; only attachToRoot true
    // adds the view to root.
    return (RedpacketFooterBinding)DataBindingUtil.inflate(inflater, R.layout.item_redpacket_footer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RedpacketFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedpacketFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent with attachToRoot false: the caller receives a detached root and must add it to
    // a hierarchy.
    return (RedpacketFooterBinding)DataBindingUtil.inflate(inflater, R.layout.item_redpacket_footer, null, false, bindingComponent);
  }

  public static RedpacketFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RedpacketFooterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view of this layout instead of inflating, and casts the library's result
    // to this type.
    return (RedpacketFooterBinding)bind(bindingComponent, view, R.layout.item_redpacket_footer);
  }
}
