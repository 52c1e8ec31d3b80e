/*
 * Declares the binding type for the fragment_road_map_activity_list_item layout: four view
 * references fixed at construction, two bindable variables, and static inflate and bind helpers.
 * Subclasses implement the two setters, and the getters only return the stored fields. Every
 * helper passes the same layout id to DataBindingUtil and casts the result to this type.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.ActivityListViewHolder;

public abstract class RoadMapActivityListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView distanceView;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final TextView addressView;

  /**
   * Item shown by the row; null until setItemData is called.
   */
  @Bindable
  protected RoadbookDetail.ActivityItem mItemData;

  /**
   * Receives the row's tap; null until setViewHolder is called.
   */
  @Bindable
  protected ActivityListViewHolder.ActivityListItemViewHolder mViewHolder;

  /**
   * The view arguments arrive in the order the subclass picks from its slot array and are stored
   * as given.
   */
  protected RoadMapActivityListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, TextView distanceView, SimpleDraweeView avatarView, TextView addressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.distanceView = distanceView;
    this.avatarView = avatarView;
    this.addressView = addressView;
  }

  public abstract void setItemData(@Nullable RoadbookDetail.ActivityItem mItemData);

  @Nullable
  public RoadbookDetail.ActivityItem getItemData() {
    return mItemData;
  }

  public abstract void setViewHolder(@Nullable ActivityListViewHolder.ActivityListItemViewHolder mViewHolder);

  @Nullable
  public ActivityListViewHolder.ActivityListItemViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static RoadMapActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil.getDefaultComponent(), which stays null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must still
    // add the returned view to a parent.
    return (RoadMapActivityListItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_activity_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RoadMapActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the layout_ attributes on the XML root are
    // not applied.
    return (RoadMapActivityListItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_road_map_activity_list_item, null, false, bindingComponent);
  }

  public static RoadMapActivityListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoadMapActivityListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout; the cast to this type holds only for a view
    // of this layout.
    return (RoadMapActivityListItemBinding)bind(bindingComponent, view, R.layout.fragment_road_map_activity_list_item);
  }
}
