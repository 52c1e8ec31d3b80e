/*
 * Gives typed access to the four views of layout fragment_road_map_hunt_item and holds one
 * bindable RoadMapActivity variable. Instances come from the inflate overloads or bind, all using
 * that layout id. setActivity is abstract here, and RoadMapHuntItemBindingImpl supplies it by
 * storing the activity, marking it dirty and requesting a rebind; getActivity reads the stored
 * field back and may return null.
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
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity;
import com.melvitra.kcwc.view.CustomTextView;

/**
 * Abstract because setActivity has no body here; the factories cast the binding DataBindingUtil
 * returns to this type.
 */
public abstract class RoadMapHuntItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowsImage;
  @NonNull
  public final CustomTextView bgText;
  @NonNull
  public final View iconView;
  @NonNull
  public final TextView moreText;
  @Bindable
  protected RoadMapActivity activity;
  /**
   * Arguments are stored by position, so their order must match the parameter list.
   */
  protected RoadMapHuntItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowsImage, CustomTextView bgText, View iconView, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowsImage = arrowsImage;
    this.bgText = bgText;
    this.iconView = iconView;
    this.moreText = moreText;
  }
  public abstract void setActivity(@Nullable RoadMapActivity activity);
  @Nullable
  public RoadMapActivity getActivity() {
    return activity;
  }
  @NonNull
  public static RoadMapHuntItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RoadMapHuntItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (RoadMapHuntItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_hunt_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RoadMapHuntItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RoadMapHuntItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent to supply layout parameters.
    return (RoadMapHuntItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_hunt_item, null, false, bindingComponent);
  }
  public static RoadMapHuntItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static RoadMapHuntItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout.
    return (RoadMapHuntItemBinding)bind(bindingComponent, view, R.layout.fragment_road_map_hunt_item);
  }
}
