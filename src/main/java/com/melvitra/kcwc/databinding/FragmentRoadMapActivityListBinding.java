/*
 * Holds typed references to six views of the fragment_road_map_activity_list layout, among them a
 * ConstraintLayout Group, plus one bindable variable, viewHolder, of type ActivityListViewHolder.
 * The views are set once by a subclass constructor. The variable is written only through the
 * abstract setViewHolder, which a concrete subclass implements, and read back through
 * getViewHolder. The static inflate and bind methods hand this layout's id to DataBindingUtil or
 * ViewDataBinding.bind and cast the result, filling in the default component when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.ActivityListViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class FragmentRoadMapActivityListBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;
  @NonNull
  public final CustomTextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView dateText;
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding
   * contentGroup hides that whole set together.
   */
  @NonNull
  public final Group contentGroup;
  @NonNull
  public final RecyclerView activityList;
  @android.databinding.Bindable
  protected ActivityListViewHolder viewHolder;

  /**
   * Views arrive in this exact order; countText, subtitleText and dateText share the TextView
   * type, so swapping two of them compiles but binds the wrong view.
   */
  protected FragmentRoadMapActivityListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView countText, CustomTextView titleText, TextView subtitleText, TextView dateText, Group contentGroup,
      RecyclerView activityList) {
    super(bindingComponent, root, localFieldCount);
    this.countText = countText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.contentGroup = contentGroup;
    this.activityList = activityList;
  }

  /**
   * Abstract here: the concrete binding stores the value and decides how a change reaches the
   * views.
   */
  public abstract void setViewHolder(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.map.view.ActivityListViewHolder viewHolder);

  @Nullable
  public com.melvitra.kcwc.friend.carplay.roadbook.map.view.ActivityListViewHolder getViewHolder() {
    return viewHolder;
  }

  /**
   * Inflates under an optional parent, with attachToRoot deciding whether the tree is added to
   * root.
   */
  @NonNull
  public static FragmentRoadMapActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only while this layout id resolves to a subclass of this type; otherwise it
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentRoadMapActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentRoadMapActivityListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_activity_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentRoadMapActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false, so the tree comes back detached and the caller attaches
   * getRoot() itself.
   */
  @NonNull
  public static FragmentRoadMapActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentRoadMapActivityListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_activity_list, null, false, bindingComponent);
  }

  public static FragmentRoadMapActivityListBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing tree inflated from this layout through the static ViewDataBinding.bind, then
   * narrows the result by a cast.
   */
  public static FragmentRoadMapActivityListBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentRoadMapActivityListBinding)bind(bindingComponent, view, R.layout.fragment_road_map_activity_list);
  }
}
