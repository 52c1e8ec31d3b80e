/*
 * Gives typed access to the eighteen views of layout fragment_road_map_info_item and holds one
 * bindable RoadLineInfoViewHolder presenter. Instances come from the inflate overloads or bind,
 * all using that layout id. setPresenter is abstract here; RoadMapInfoItemBindingImpl supplies it
 * by storing the presenter, marking it dirty and requesting a rebind, and that class also routes
 * clicks on ten of these views to presenter methods. getPresenter returns the stored field, which
 * can be null.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.RoadLineInfoViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

/**
 * Abstract because setPresenter has no body here; the static factories cast the binding
 * DataBindingUtil creates to this type.
 */
public abstract class RoadMapInfoItemBinding extends ViewDataBinding {
  /**
   * Barrier, Guideline and Group are ConstraintLayout helpers that position or group other views
   * rather than draw content.
   */
  @NonNull
  public final Barrier barrier;
  @NonNull
  public final SimpleDraweeView startIcon;
  @NonNull
  public final SimpleDraweeView middleIcon;
  @NonNull
  public final SimpleDraweeView endIcon;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView descText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView addressText;
  @NonNull
  public final Guideline leftLineGuide;
  /**
   * Typed only as View, so code that needs more than View methods must cast it.
   */
  @NonNull
  public final View locationIcon;
  @NonNull
  public final TextView distanceText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final CustomTextView valueText;
  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group nullGroup;
  @NonNull
  public final TextView nullIconText;
  @NonNull
  public final Guideline rightLineGuide;
  @NonNull
  public final View topLine;
  @NonNull
  public final TextView statusText;
  @Bindable
  protected RoadLineInfoViewHolder presenter;
  /**
   * Eighteen views are stored by position; the argument order must match the parameter list, since
   * several same-typed views (TextViews, SimpleDraweeViews, Guidelines) could be swapped without a
   * compile error.
   */
  protected RoadMapInfoItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier, SimpleDraweeView startIcon, SimpleDraweeView middleIcon
        , SimpleDraweeView endIcon, TextView titleText, TextView descText, TextView timeText
        , TextView addressText, Guideline leftLineGuide, View locationIcon, TextView distanceText
        , TextView nameText, CustomTextView valueText, Group nullGroup, TextView nullIconText
        , Guideline rightLineGuide, View topLine, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.startIcon = startIcon;
    this.middleIcon = middleIcon;
    this.endIcon = endIcon;
    this.titleText = titleText;
    this.descText = descText;
    this.timeText = timeText;
    this.addressText = addressText;
    this.leftLineGuide = leftLineGuide;
    this.locationIcon = locationIcon;
    this.distanceText = distanceText;
    this.nameText = nameText;
    this.valueText = valueText;
    this.nullGroup = nullGroup;
    this.nullIconText = nullIconText;
    this.rightLineGuide = rightLineGuide;
    this.topLine = topLine;
    this.statusText = statusText;
  }
  /**
   * The sole abstract method; null is allowed, per the annotation.
   */
  public abstract void setPresenter(@Nullable RoadLineInfoViewHolder presenter);
  @Nullable
  public RoadLineInfoViewHolder getPresenter() {
    return presenter;
  }
  @NonNull
  public static RoadMapInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RoadMapInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return (RoadMapInfoItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_info_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RoadMapInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RoadMapInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching.
    return (RoadMapInfoItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_info_item, null, false, bindingComponent);
  }
  public static RoadMapInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static RoadMapInfoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout; the cast assumes the binding belongs to it.
    return (RoadMapInfoItemBinding)bind(bindingComponent, view, R.layout.fragment_road_map_info_item);
  }
}
