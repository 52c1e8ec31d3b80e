/*
 * Declares the binding for the road map yinji list layout: five view fields plus a
 * YinJiListViewHolder handler that subclasses store through setHandler. The static inflate and
 * bind methods all resolve to the fragment_road_map_yinji_list layout, and the overloads without a
 * DataBindingComponent pass the default one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.YinJiListViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class FragmentRoadMapYinjiListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CustomTextView customText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Group nullGroup;

  @Bindable
  protected YinJiListViewHolder handler;

  /**
   * Only stores the views; the subclass casts them out of its mapped bindings array and chooses
   * localFieldCount.
   */
  protected FragmentRoadMapYinjiListBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView emptyText, CustomTextView customText, TextView cancelText,
      TextView nameText, Group nullGroup) {
    super(bindingComponent, root, localFieldCount);
    this.emptyText = emptyText;
    this.customText = customText;
    this.cancelText = cancelText;
    this.nameText = nameText;
    this.nullGroup = nullGroup;
  }

  public abstract void setHandler(@Nullable YinJiListViewHolder handler);

  @Nullable
  public YinJiListViewHolder getHandler() {
    return handler;
  }

  @NonNull
  public static FragmentRoadMapYinjiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRoadMapYinjiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout and returns its binding, adding the root view to root only when
    // attachToRoot is true.
    return (FragmentRoadMapYinjiListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_yinji_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentRoadMapYinjiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRoadMapYinjiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return (FragmentRoadMapYinjiListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_yinji_list, null, false, bindingComponent);
  }

  public static FragmentRoadMapYinjiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRoadMapYinjiListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentRoadMapYinjiListBinding)bind(bindingComponent, view, R.layout.fragment_road_map_yinji_list);
  }
}
