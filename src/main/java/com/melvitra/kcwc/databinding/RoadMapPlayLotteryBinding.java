/*
 * Declares the abstract binding for the fragment_road_map_play_lottery layout. It keeps twelve
 * views of that layout as public final fields: two CustomTextView views, an ImageView icon, a
 * RecyclerView, a plain View named topLine and seven TextView views. It also holds one bindable
 * LotteryListHolder. The static inflate overloads inflate the layout through DataBindingUtil, and
 * bind wraps a view that is already inflated. Each overload falls back to DataBindingUtil's
 * default component when none is given, and the subclass implements setLotteryListHolder.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.friend.carplay.roadbook.map.view.LotteryListHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class RoadMapPlayLotteryBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView jiangci;

  @NonNull
  public final TextView jiangciDes;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quan;

  @NonNull
  public final TextView quanDes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView yuejiang;

  @NonNull
  public final TextView yuejiangDes;

  /**
   * The subclass routes clicks on the name view to this holder; while it is null, those clicks are
   * ignored.
   */
  @Bindable
  protected LotteryListHolder lotteryListHolder;

  /**
   * Twelve views in a fixed order that the subclass fills from array slots, so reordering the
   * parameters here must be matched in the subclass.
   */
  protected RoadMapPlayLotteryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomTextView background, ImageView icon, TextView jiangci,
      TextView jiangciDes, TextView name, TextView quan, TextView quanDes,
      RecyclerView recyclerView, CustomTextView title, View topLine, TextView yuejiang,
      TextView yuejiangDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.icon = icon;
    this.jiangci = jiangci;
    this.jiangciDes = jiangciDes;
    this.name = name;
    this.quan = quan;
    this.quanDes = quanDes;
    this.recyclerView = recyclerView;
    this.title = title;
    this.topLine = topLine;
    this.yuejiang = yuejiang;
    this.yuejiangDes = yuejiangDes;
  }

  public abstract void setLotteryListHolder(@Nullable LotteryListHolder lotteryListHolder);

  @Nullable
  public LotteryListHolder getLotteryListHolder() {
    return lotteryListHolder;
  }

  @NonNull
  public static RoadMapPlayLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapPlayLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on this layout id mapping to a RoadMapPlayLotteryBinding; the view is added
    // to root only when attachToRoot is true.
    return (RoadMapPlayLotteryBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_play_lottery, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RoadMapPlayLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapPlayLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent.
    return (RoadMapPlayLotteryBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_play_lottery, null, false, bindingComponent);
  }

  public static RoadMapPlayLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoadMapPlayLotteryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects which binding the shared bind method builds for the view.
    return (RoadMapPlayLotteryBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_road_map_play_lottery);
  }
}
