/*
 * Typed handle for the fragment_road_map_daka_list_item layout. It holds five plain views and a
 * nested UserHeadIconBinding from an included layout, plus two variables: a PunchItem model and a
 * PunchListItemHolder. Static factories inflate the layout or bind an existing view. Overloads
 * without a DataBindingComponent use DataBindingUtil.getDefaultComponent() and forward to the full
 * versions.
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

public abstract class RoadMapDakaListItemBinding extends ViewDataBinding {
@NonNull
public final TextView dakaTimes;
@NonNull
public final TextView lowerText;
@NonNull
public final ImageView orderIcon;
@NonNull
public final TextView orderNum;
@NonNull
public final UserHeadIconBinding userHeadIcon;
@NonNull
public final TextView userName;
  /**
   * Receives views the subclass has already located and stores each one once; the included
   * head-icon binding is registered before the constructor returns.
   */
  protected RoadMapDakaListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView dakaTimes, TextView lowerText, ImageView orderIcon, TextView orderNum
        , UserHeadIconBinding userHeadIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dakaTimes = dakaTimes;
    this.lowerText = lowerText;
    this.orderIcon = orderIcon;
    this.orderNum = orderNum;
    this.userHeadIcon = userHeadIcon;
    // Makes this binding the container of the included one, so rebind requests from the head icon
    // go through this binding.
    setContainedBinding(this.userHeadIcon);;
    this.userName = userName;
  }
  /**
   * The subclass implements setModel and setHolder; the getters return whatever was stored last,
   * or null before any call.
   */
  public abstract void setModel(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail.PunchItem model);

  @Nullable
  public com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail.PunchItem getModel() {
    return mModel;
  }

  @Bindable
  @Nullable
  protected com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail.PunchItem mModel;
  public abstract void setHolder(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.map.view.PunchListItemView.PunchListItemHolder holder);

  @Nullable
  public com.melvitra.kcwc.friend.carplay.roadbook.map.view.PunchListItemView.PunchListItemHolder getHolder() {
    return mHolder;
  }

  @Bindable
  @Nullable
  protected com.melvitra.kcwc.friend.carplay.roadbook.map.view.PunchListItemView.PunchListItemHolder mHolder;

 // Inflate
  @NonNull
  public static RoadMapDakaListItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
  public static RoadMapDakaListItemBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached root view.
    return (RoadMapDakaListItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_daka_list_item, null, false, bindingComponent);
}
  @NonNull
  public static RoadMapDakaListItemBinding inflate(@NonNull LayoutInflater inflater
, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
  @NonNull
  public static RoadMapDakaListItemBinding inflate(@NonNull LayoutInflater inflater
, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (RoadMapDakaListItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_daka_list_item, root, attachToRoot, bindingComponent);
}
  public static RoadMapDakaListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
  public static RoadMapDakaListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Passing this layout's id makes DataBindingUtil match the existing view tree against
    // fragment_road_map_daka_list_item.
    return (RoadMapDakaListItemBinding)bind(bindingComponent, view, R.layout.fragment_road_map_daka_list_item);
}
}
