/*
 * Declares the abstract binding for the fragment_road_map_play_lottery_item layout. It has four
 * views, a cover SimpleDraweeView plus daiJinQuanName, prices and quanCount text, and one bindable
 * LotteryListHolder.ItemViewHolder. The static inflate overloads inflate the layout through
 * DataBindingUtil, and bind wraps an existing view; overloads without a component pass
 * DataBindingUtil's default. The setter is abstract and implemented by the subclass, and the
 * getter returns the stored holder or null.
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
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.LotteryListHolder;

public abstract class RoadMapPlayLotteryItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView daiJinQuanName;

  @NonNull
  public final TextView prices;

  @NonNull
  public final TextView quanCount;

  /**
   * Set only through the subclass's setter; null until a holder is assigned.
   */
  @Bindable
  protected LotteryListHolder.ItemViewHolder itemViewHolder;

  /**
   * The subclass passes these views from fixed array slots, so the parameter order is part of the
   * contract between the two classes.
   */
  protected RoadMapPlayLotteryItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView cover, TextView daiJinQuanName, TextView prices,
      TextView quanCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.daiJinQuanName = daiJinQuanName;
    this.prices = prices;
    this.quanCount = quanCount;
  }

  public abstract void setItemViewHolder(
      @Nullable LotteryListHolder.ItemViewHolder itemViewHolder);

  @Nullable
  public LotteryListHolder.ItemViewHolder getItemViewHolder() {
    return itemViewHolder;
  }

  @NonNull
  public static RoadMapPlayLotteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapPlayLotteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on this layout id mapping to a RoadMapPlayLotteryItemBinding.
    return (RoadMapPlayLotteryItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_play_lottery_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RoadMapPlayLotteryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapPlayLotteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching.
    return (RoadMapPlayLotteryItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_play_lottery_item, null, false, bindingComponent);
  }

  public static RoadMapPlayLotteryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoadMapPlayLotteryItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the shared bind method which binding to create for the view.
    return (RoadMapPlayLotteryItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_road_map_play_lottery_item);
  }
}
