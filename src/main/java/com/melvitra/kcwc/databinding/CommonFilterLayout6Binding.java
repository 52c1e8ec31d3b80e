/*
 * Exposes the views of the common_filter_layout6 layout as typed fields and holds one bindable
 * TagRVHolder.TagViewHolder. All six static factories end in DataBindingUtil.inflate or
 * ViewDataCinding.bind with this layout's id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). CommonFilterLayout6BindingImpl supplies setTagViewHolder,
 * so callers set the holder through it and read it back with getTagViewHolder.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.patcommon.TagRVHolder;

public abstract class CommonFilterLayout6Binding extends ViewDataBinding {
  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final TextView filterTitle;

  /**
   * Written only by the subclass setter, so getTagViewHolder returns null until a holder is set.
   */
  @Bindable
  protected TagRVHolder.TagViewHolder mTagViewHolder;

  protected CommonFilterLayout6Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView filterImg, TextView filterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImg = filterImg;
    this.filterTitle = filterTitle;
  }

  /**
   * CommonFilterLayout6BindingImpl stores the holder, sets its dirty bit 0x1 and requests a
   * rebind.
   */
  public abstract void setTagViewHolder(@Nullable TagRVHolder.TagViewHolder tagViewHolder);

  @Nullable
  public TagRVHolder.TagViewHolder getTagViewHolder() {
    return mTagViewHolder;
  }

  @NonNull
  public static CommonFilterLayout6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFilterLayout6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the layout id resolves to a binding of this type; attachToRoot decides
    // whether the new view is added to root.
    return (CommonFilterLayout6Binding)DataBindingUtil.inflate(inflater, R.layout.common_filter_layout6, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommonFilterLayout6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFilterLayout6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the view is returned detached and LayoutInflater
    // ignores its root layout params.
    return (CommonFilterLayout6Binding)DataBindingUtil.inflate(inflater, R.layout.common_filter_layout6, null, false, bindingComponent);
  }

  public static CommonFilterLayout6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFilterLayout6Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (CommonFilterLayout6Binding)bind(bindingComponent, view, R.layout.common_filter_layout6);
  }
}
