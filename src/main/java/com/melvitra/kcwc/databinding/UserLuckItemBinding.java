/*
 * Gives typed access to the avatar, name, sn and status views of the user_luck_item layout, and
 * stores a bindable UserLuckViewHolder. Instances come from the inflate overloads, which pass the
 * layout id to DataBindingUtil with the default component unless one is given, or from bind on a
 * view already inflated from that layout. The subclass maps the views and implements
 * setViewHolder.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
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
import com.melvitra.kcwc.friend.carplay.roadbook.detail.view.UserLuckViewHolder;

public abstract class UserLuckItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sn;

  @NonNull
  public final ImageView statusOutTime;

  /**
   * Read back only through getViewHolder, and null until set.
   */
  @Bindable
  protected UserLuckViewHolder mViewHolder;

  protected UserLuckItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, TextView name, TextView sn, ImageView statusOutTime) {
    super( _bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.name = name;
    this.sn = sn;
    this.statusOutTime = statusOutTime;
  }

  /**
   * Abstract so the subclass controls whether storing a holder schedules a rebind.
   */
  public abstract void setViewHolder(@Nullable UserLuckViewHolder viewHolder);

  @Nullable
  public UserLuckViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static UserLuckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserLuckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root still supplies layout params, but the view is not added to it.
    return (UserLuckItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.user_luck_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserLuckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserLuckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the layout params of the layout's root are not applied, and the caller
    // attaches the view.
    return (UserLuckItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.user_luck_item, null, false, bindingComponent);
  }

  public static UserLuckItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserLuckItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which binding class is created, so the view must come from
    // user_luck_item.
    return (UserLuckItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.user_luck_item);
  }
}
