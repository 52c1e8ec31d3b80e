/*
 * Gives typed access to the twenty-four views with ids in the item_discover_friend_car layout,
 * among them a FlowLayout, an OvalImageView and a SimpleDraweeView. The inflate overloads create
 * the tree from that layout, and the bind overloads wrap an existing root of it. Both go through
 * the data-binding mapper, which builds the concrete subclass. That subclass collects the views
 * and hands them to the protected constructor, which stores them in final fields that are never
 * reassigned.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.OvalImageView;

/**
 * The class is abstract, so callers never construct it directly; they receive instances through
 * inflate or bind.
 */
public abstract class DiscoverFriendCarBinding extends ViewDataBinding {
  // view holders
  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final TextView activityNameView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView ageView;

  @NonNull
  public final OvalImageView avatarOval;

  @NonNull
  public final LinearLayout carListLayout;

  @NonNull
  public final LinearLayout carLayout;

  @NonNull
  public final RelativeLayout cardMarkLayout;

  @NonNull
  public final SimpleDraweeView discoverLogo;

  @NonNull
  public final TextView distanceView;

  @NonNull
  public final TextView friendCycleView;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView itemActivityCover;

  @NonNull
  public final TextView itemActivityScene;

  @NonNull
  public final TextView itemActivityTitle;

  @NonNull
  public final ImageView itemCoverClose;

  @NonNull
  public final RelativeLayout itemDiscoverActivity;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView offlineView;

  @NonNull
  public final TextView onlineView;

  @NonNull
  public final LinearLayout positionTagLayout;

  @NonNull
  public final ImageView sexImage;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final FlowLayout tagFlow;

  /**
   * Subclasses must supply the twenty-four parameters in exactly this sequence, which differs from
   * layout order. Among them are ten TextViews, five LinearLayouts, three RelativeLayouts and
   * three ImageViews, so a same-typed swap compiles silently and binds the wrong view. Any change
   * to this list must be matched in the subclass's argument list.
   */
  protected DiscoverFriendCarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout activityLayout, TextView activityNameView, TextView addressView, TextView ageView,
      OvalImageView avatarOval, LinearLayout carListLayout, LinearLayout carLayout,
      RelativeLayout cardMarkLayout, SimpleDraweeView discoverLogo, TextView distanceView,
      TextView friendCycleView, RelativeLayout headLayout, ImageView itemActivityCover,
      TextView itemActivityScene, TextView itemActivityTitle, ImageView itemCoverClose,
      RelativeLayout itemDiscoverActivity, TextView nameView, TextView offlineView,
      TextView onlineView, LinearLayout positionTagLayout, ImageView sexImage, LinearLayout sexLayout,
      FlowLayout tagFlow) {
    super(bindingComponent, root, localFieldCount);
    this.activityLayout = activityLayout;
    this.activityNameView = activityNameView;
    this.addressView = addressView;
    this.ageView = ageView;
    this.avatarOval = avatarOval;
    this.carListLayout = carListLayout;
    this.carLayout = carLayout;
    this.cardMarkLayout = cardMarkLayout;
    this.discoverLogo = discoverLogo;
    this.distanceView = distanceView;
    this.friendCycleView = friendCycleView;
    this.headLayout = headLayout;
    this.itemActivityCover = itemActivityCover;
    this.itemActivityScene = itemActivityScene;
    this.itemActivityTitle = itemActivityTitle;
    this.itemCoverClose = itemCoverClose;
    this.itemDiscoverActivity = itemDiscoverActivity;
    this.nameView = nameView;
    this.offlineView = offlineView;
    this.onlineView = onlineView;
    this.positionTagLayout = positionTagLayout;
    this.sexImage = sexImage;
    this.sexLayout = sexLayout;
    this.tagFlow = tagFlow;
  }

  @NonNull
  public static DiscoverFriendCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverFriendCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the new root is added to the given parent. When it is false the
    // parent is used only to build the root's layout params.
    return DataBindingUtil.inflate(inflater, R.layout.item_discover_friend_car, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DiscoverFriendCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverFriendCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root comes back detached, and its layout_ attributes stay unapplied
    // until it is added somewhere.
    return DataBindingUtil.inflate(inflater, R.layout.item_discover_friend_car, null, false, bindingComponent);
  }

  public static DiscoverFriendCarBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without a component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DiscoverFriendCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated item_discover_friend_car layout, and the mapper's
    // result is cast to this type.
    return (DiscoverFriendCarBinding)bind(bindingComponent, view, R.layout.item_discover_friend_car);
  }
}
