/*
 * Declares the abstract binding for the fragment_road_map_play_list_item layout. It exposes four
 * views, the address, name and distance text plus a cover SimpleDraweeView, and two bindable
 * variables: a related roadbook item and the item's view holder. Callers obtain an instance from
 * the static inflate overloads, which inflate the layout through DataBindingUtil, or from bind on
 * an existing view; the overloads without a component use DataBindingUtil's default. The concrete
 * subclass implements the setters, which is where values reach the views; the getters here return
 * the last stored value or null.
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
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.PlayListViewHolder;

public abstract class RoadMapPlayListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final SimpleDraweeView coverImage;

  /**
   * Supplies the cover, distance, days and playStyle values that the subclass writes to the views.
   */
  @Bindable
  protected RoadbookDetail.RelatedRoadbook roadBookItem;

  /**
   * Receives row clicks through the subclass; while it is null, a click does nothing.
   */
  @Bindable
  protected PlayListViewHolder.PlayListItemViewHolder playListItemViewHolder;

  /**
   * The views arrive in a fixed order that the subclass fills from array slots, so both sides must
   * change together.
   */
  protected RoadMapPlayListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView addressText, TextView nameText, TextView distanceText,
      SimpleDraweeView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.nameText = nameText;
    this.distanceText = distanceText;
    this.coverImage = coverImage;
  }

  public abstract void setRoadBookItem(@Nullable RoadbookDetail.RelatedRoadbook roadBookItem);

  @Nullable
  public RoadbookDetail.RelatedRoadbook getRoadBookItem() {
    return roadBookItem;
  }

  public abstract void setPlayListItemViewHolder(
      @Nullable PlayListViewHolder.PlayListItemViewHolder playListItemViewHolder);

  @Nullable
  public PlayListViewHolder.PlayListItemViewHolder getPlayListItemViewHolder() {
    return playListItemViewHolder;
  }

  @NonNull
  public static RoadMapPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on this layout id mapping to a RoadMapPlayListItemBinding.
    return (RoadMapPlayListItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_play_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RoadMapPlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, which suits callers that add the view
    // themselves.
    return (RoadMapPlayListItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_play_list_item, null, false, bindingComponent);
  }

  public static RoadMapPlayListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoadMapPlayListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Looks up or builds the binding for a view already inflated from this layout.
    return (RoadMapPlayListItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_road_map_play_list_item);
  }
}
