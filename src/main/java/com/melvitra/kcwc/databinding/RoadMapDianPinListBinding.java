/*
 * Typed handle for fragment_road_map_dian_pin_list. It exposes an empty-state text and group, an
 * action text, a back text, a name text and a RecyclerView, plus one NodeEvaluationViewHolder
 * variable named presenter. Static inflate and bind overloads replace a missing
 * DataBindingComponent with DataBindingUtil.getDefaultComponent() before calling the full
 * versions. The full versions cast the returned binding to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.NodeEvaluationViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class RoadMapDianPinListBinding extends ViewDataBinding {
@NonNull
public final TextView emptyText;
@NonNull
public final CustomTextView actionText;
@NonNull
public final TextView backText;
@NonNull
public final TextView nameText;
@NonNull
public final Group nullGroup;
@NonNull
public final RecyclerView recyclerView;
  /**
   * Each view is assigned once from the subclass's mapped slots, so the public fields stay
   * non-null for the life of the binding.
   */
  protected RoadMapDianPinListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView emptyText, CustomTextView actionText, TextView backText, TextView nameText
        , Group nullGroup, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.actionText = actionText;
    this.backText = backText;
    this.nameText = nameText;
    this.nullGroup = nullGroup;
    this.recyclerView = recyclerView;
  }
  /**
   * The subclass stores the presenter and requests a rebind; the getter returns the last stored
   * value, which is null until set.
   */
  public abstract void setPresenter(@Nullable NodeEvaluationViewHolder presenter);

  @Nullable
  public NodeEvaluationViewHolder getPresenter() {
    return mPresenter;
  }

  /**
   * Clicks on the action text, the root and the back text reach this presenter when they happen,
   * not when it is set.
   */
  @Bindable
  @Nullable
  protected NodeEvaluationViewHolder mPresenter;

 // Inflate
  @NonNull
  public static RoadMapDianPinListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
  public static RoadMapDianPinListBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false produces a detached root view.
    return (RoadMapDianPinListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_dian_pin_list, null, false, bindingComponent);
}
  @NonNull
  public static RoadMapDianPinListBinding inflate(@NonNull LayoutInflater inflater
, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
  @NonNull
  public static RoadMapDianPinListBinding inflate(@NonNull LayoutInflater inflater
, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (RoadMapDianPinListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_dian_pin_list, root, attachToRoot, bindingComponent);
}
  public static RoadMapDianPinListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
  public static RoadMapDianPinListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Passing this layout's id matches an existing view tree against
    // fragment_road_map_dian_pin_list.
    return (RoadMapDianPinListBinding)bind(bindingComponent, view, R.layout.fragment_road_map_dian_pin_list);
}
}
