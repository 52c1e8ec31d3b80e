/*
 * Holds the single SimpleDraweeView of the fragment_shop_home_focus_item layout and a bindable
 * ShopActivityListViewHolder.ItemViewHolder, written by the subclass's setItem and read by
 * getItem. The inflate and bind factories pass the layout id to DataBindingUtil, which builds the
 * matching subclass, and cast the result to this type.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.ShopActivityListViewHolder;

public abstract class ShopHomeFocusItemBinding extends ViewDataBinding {

  @Bindable
  protected ShopActivityListViewHolder.ItemViewHolder mItem;

  @NonNull
  public final SimpleDraweeView image;

  protected ShopHomeFocusItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, SimpleDraweeView image) {
    // localFieldCount comes from the subclass and sizes the base class's table of watched fields.
    super(bindingComponent, root, localFieldCount);
    this.image = image;
  }

  public abstract void setItem(@Nullable ShopActivityListViewHolder.ItemViewHolder item);

  @Nullable
  public ShopActivityListViewHolder.ItemViewHolder getItem() {
    return mItem;
  }

  @NonNull
  public static ShopHomeFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopHomeFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return (ShopHomeFocusItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_focus_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ShopHomeFocusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopHomeFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach; the root view stays detached.
    return (ShopHomeFocusItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_focus_item, null, false, bindingComponent);
  }

  public static ShopHomeFocusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopHomeFocusItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated tree of this layout, chosen by its layout id.
    return (ShopHomeFocusItemBinding)bind(bindingComponent, view, R.layout.fragment_shop_home_focus_item);
  }
}
