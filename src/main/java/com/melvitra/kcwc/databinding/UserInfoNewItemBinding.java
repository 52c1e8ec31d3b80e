/*
 * Typed binding for the item layout: an ImageView and a FlowLayout from
 * fragment_user_info_new_item, plus one bindable ItemViewHolder variable, itemHolder. The concrete
 * subclass supplies the views. The static inflate overloads build the tree and the bind overloads
 * attach to an existing root, falling back to DataBindingUtil's default component when none is
 * given.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.userpage.information.view.ItemViewHolder;
import com.melvitra.kcwc.view.FlowLayout;

public abstract class UserInfoNewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FlowLayout layoutContent;

  /**
   * Called by the subclass with the views already located; it passes 0 for localFieldCount.
   */
  protected UserInfoNewItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView icon, FlowLayout layoutContent) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.layoutContent = layoutContent;
  }

  /**
   * The subclass setter writes itemHolder, which getItemHolder returns unchanged, null included.
   */
  public abstract void setItemHolder(@Nullable ItemViewHolder itemHolder);

  @Nullable
  public ItemViewHolder getItemHolder() {
    return itemHolder;
  }

  @Bindable
  @Nullable
  protected ItemViewHolder itemHolder;

  @NonNull
  public static UserInfoNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (UserInfoNewItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserInfoNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attach, the caller adds the returned root to a container itself.
    return (UserInfoNewItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_item, null, false, bindingComponent);
  }

  public static UserInfoNewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserInfoNewItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be this layout's root for the cast to hold.
    return (UserInfoNewItemBinding)bind(bindingComponent, view, R.layout.fragment_user_info_new_item);
  }
}
