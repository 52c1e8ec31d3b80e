/*
 * Exposes the single title view of the item_red_packet_cav_info layout and the static ways to
 * inflate or attach a binding for it. The overloads without a DataBindingComponent substitute
 * DataBindingUtil's default component and forward to the ones that take it. Those component-taking
 * overloads cast the library's result to this type. No bindable variable is declared, so the class
 * carries only the view reference.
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

public abstract class RedPacketCavInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTitle;

  /**
   * Stores the title view passed in by the subclass; the local field count goes straight to
   * ViewDataBinding.
   */
  protected RedPacketCavInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static RedPacketCavInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedPacketCavInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A non-null root supplies layout params even when attachToRoot is false; the view joins root
    // only when attachToRoot is true.
    return (RedPacketCavInfoBinding)DataBindingUtil.inflate(inflater, R.layout.item_red_packet_cav_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RedPacketCavInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedPacketCavInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent with attachToRoot false: the root comes back detached and the caller attaches
    // it.
    return (RedPacketCavInfoBinding)DataBindingUtil.inflate(inflater, R.layout.item_red_packet_cav_info, null, false, bindingComponent);
  }

  public static RedPacketCavInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RedPacketCavInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (RedPacketCavInfoBinding)bind(bindingComponent, view, R.layout.item_red_packet_cav_info);
  }
}
