/*
 * Gives typed access to the cover, status, title, unit and value views of the
 * item_red_packet_cav_prize layout, and the static factories that inflate or bind it. Overloads
 * without a DataBindingComponent fill in DataBindingUtil's default and delegate. The overloads
 * that take a component are the only ones that name the layout and cast the result. No bindable
 * variable exists, so once constructed the binding holds only view references.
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

public abstract class RedPacketCavPrizeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemCover;

  @NonNull
  public final ImageView itemStatus;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemUnit;

  @NonNull
  public final TextView itemValue;

  /**
   * Two ImageView and three TextView parameters share types, so a swap within either group still
   * compiles; callers must keep this order: cover, status, title, unit, value.
   */
  protected RedPacketCavPrizeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView itemCover, ImageView itemStatus, TextView itemTitle,
      TextView itemUnit, TextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCover = itemCover;
    this.itemStatus = itemStatus;
    this.itemTitle = itemTitle;
    this.itemUnit = itemUnit;
    this.itemValue = itemValue;
  }

  @NonNull
  public static RedPacketCavPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedPacketCavPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot false, the view takes its layout params from root but
    // stays detached.
    return (RedPacketCavPrizeBinding)DataBindingUtil.inflate(inflater, R.layout.item_red_packet_cav_prize, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RedPacketCavPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedPacketCavPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent: the returned root is detached and has no parent layout params until the caller
    // adds it.
    return (RedPacketCavPrizeBinding)DataBindingUtil.inflate(inflater, R.layout.item_red_packet_cav_prize, null, false, bindingComponent);
  }

  public static RedPacketCavPrizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RedPacketCavPrizeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to an existing view of this layout rather than inflating one, then casts the result.
    return (RedPacketCavPrizeBinding)bind(bindingComponent, view, R.layout.item_red_packet_cav_prize);
  }
}
