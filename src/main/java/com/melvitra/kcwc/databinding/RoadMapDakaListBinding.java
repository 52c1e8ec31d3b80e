/*
 * Declares the typed view handle for the fragment_road_map_daka_list layout. It exposes four child
 * views as final fields and one PunchListItemView variable. Static factories either inflate the
 * layout or wrap a view that is already inflated. Each inflate or bind overload without a
 * DataBindingComponent calls its sibling with DataBindingUtil.getDefaultComponent(), and the full
 * versions cast the binding that DataBindingUtil returns to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.PunchListItemView;

public abstract class RoadMapDakaListBinding extends ViewDataBinding {
@NonNull
public final TextView dakaButton;
@NonNull
public final TextView nameText;
@NonNull
public final TextView nullText;
@NonNull
public final RecyclerView recyclerView;
  /**
   * Fields are assigned once from views the subclass has already located, so they stay non-null
   * for the life of the binding; _localFieldCount is the number of observed local fields handed to
   * ViewDataBinding.
   */
  protected RoadMapDakaListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView dakaButton, TextView nameText, TextView nullText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dakaButton = dakaButton;
    this.nameText = nameText;
    this.nullText = nullText;
    this.recyclerView = recyclerView;
  }
  /**
   * Implementations store the item and schedule a rebind; the getter below only reads the stored
   * field, which is null until the first call.
   */
  public abstract void setPunchListItem(@Nullable PunchListItemView punchListItem);

  @Nullable
  public PunchListItemView getPunchListItem() {
    return mPunchListItem;
  }

  @Bindable
  @Nullable
  protected PunchListItemView mPunchListItem;

 // Inflate
  @NonNull
  public static RoadMapDakaListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
  public static RoadMapDakaListBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached root, so the caller must add it to
    // a parent.
    return (RoadMapDakaListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_daka_list, null, false, bindingComponent);
}
  @NonNull
  public static RoadMapDakaListBinding inflate(@NonNull LayoutInflater inflater
, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
  @NonNull
  public static RoadMapDakaListBinding inflate(@NonNull LayoutInflater inflater
, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (RoadMapDakaListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_daka_list, root, attachToRoot, bindingComponent);
}
  public static RoadMapDakaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
  public static RoadMapDakaListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Passing this layout's id makes DataBindingUtil match the existing view tree against
    // fragment_road_map_daka_list.
    return (RoadMapDakaListBinding)bind(bindingComponent, view, R.layout.fragment_road_map_daka_list);
}
}
