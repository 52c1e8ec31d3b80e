/*
 * Gives typed access to the two side icons, the SimpleDraweeView picture, and the title and time
 * texts of the item_redpacket_list layout, plus static factories that inflate or bind it. The
 * overloads without a DataBindingComponent fill in DataBindingUtil's default and delegate to the
 * ones that take it. Those component-taking overloads name the layout id and cast the result to
 * this type. No bindable variable is declared, so the binding carries only view references.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public abstract class RedpacketListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final SimpleDraweeView picView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView timeView;

  /**
   * leftIcon and rightIcon share a type and sit first and third, and titleView and timeView share
   * a type, so a swap within either pair still compiles; callers must follow this exact order.
   */
  protected RedpacketListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView leftIcon, SimpleDraweeView picView, ImageView rightIcon,
      TextView titleView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.picView = picView;
    this.rightIcon = rightIcon;
    this.titleView = titleView;
    this.timeView = timeView;
  }

  @NonNull
  public static RedpacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedpacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A non-null root supplies layout params even when attachToRoot is false; the view is added to
    // root only when attachToRoot is true.
    return (RedpacketListBinding)DataBindingUtil.inflate(inflater, R.layout.item_redpacket_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RedpacketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedpacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and attachToRoot false: the returned root is detached and the caller must add
    // it.
    return (RedpacketListBinding)DataBindingUtil.inflate(inflater, R.layout.item_redpacket_list, null, false, bindingComponent);
  }

  public static RedpacketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RedpacketListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view of this layout instead of creating one, then casts the
    // result.
    return (RedpacketListBinding)bind(bindingComponent, view, R.layout.item_redpacket_list);
  }
}
