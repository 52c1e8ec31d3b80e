/*
 * Declares the abstract binding for the fragment_road_map_play_list layout. It holds that layout's
 * name TextView and RecyclerView as final fields, plus two bindable variables: a counselor item
 * and a play-list view holder. The static inflate overloads inflate the layout through
 * DataBindingUtil, and the bind overloads wrap a view that is already inflated. Each overload
 * without a component argument passes DataBindingUtil's default component to its sibling. Storing
 * the variables is left to a concrete subclass; the getters here only read the protected fields.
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

import com.melvitra.kcwc.friend.carplay.roadbook.map.view.CounselorItems;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.PlayListViewHolder;

public abstract class RoadMapPlayListBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only by the subclass's setter; stays null until a value is set.
   */
  @Bindable
  protected CounselorItems.CounselorInfo counselorItem;

  @Bindable
  protected PlayListViewHolder playListViewHolder;

  /**
   * The subclass looks the views up in the inflated tree and passes them in; the local field count
   * is forwarded to ViewDataBinding unchanged.
   */
  protected RoadMapPlayListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView nameText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.recyclerView = recyclerView;
  }

  public abstract void setCounselorItem(@Nullable CounselorItems.CounselorInfo counselorItem);

  @Nullable
  public CounselorItems.CounselorInfo getCounselorItem() {
    return counselorItem;
  }

  public abstract void setPlayListViewHolder(@Nullable PlayListViewHolder playListViewHolder);

  @Nullable
  public PlayListViewHolder getPlayListViewHolder() {
    return playListViewHolder;
  }

  @NonNull
  public static RoadMapPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, so the default component is the one used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the layout id mapping to a binding of this type; the new view is added to
    // root only when attachToRoot is true.
    return (RoadMapPlayListBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_play_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RoadMapPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so nothing is attached and no container supplies layout parameters.
    return (RoadMapPlayListBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_play_list, null, false, bindingComponent);
  }

  public static RoadMapPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoadMapPlayListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the shared bind method which binding class to build for this view.
    return (RoadMapPlayListBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_road_map_play_list);
  }
}
