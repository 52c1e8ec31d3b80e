/*
 * Declares the binding for the item_car_friend_discover layout. It holds eighteen view references,
 * mostly TextViews and LinearLayouts plus an OvalImageView, an ImageView, a RelativeLayout and a
 * FlowLayout, and a bindable CarFriendModel.ListData. The subclass supplies setCarFriend, and
 * getCarFriend returns the stored value. Static inflate overloads create the tree from
 * R.layout.item_car_friend_discover through DataBindingUtil, using the default component when none
 * is given, and bind wraps a tree that already exists.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.CarFriendModel;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.OvalImageView;

public abstract class ItemCarFriendDiscoverBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final OvalImageView avatarImage;

  @NonNull
  public final LinearLayout picturesLayout;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView carText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Last model handed to setCarFriend; it is null until then.
   */
  @Bindable
  protected CarFriendModel.ListData carFriend;

  /**
   * All eighteen views are assigned in parameter order. Many parameters share a type (eight
   * LinearLayouts, seven TextViews), so a subclass that swaps two of them in its super call still
   * compiles but fills the wrong fields.
   */
  protected ItemCarFriendDiscoverBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout contentLayout, TextView nameText, TextView timeText, TextView contentText,
      OvalImageView avatarImage, LinearLayout picturesLayout, LinearLayout likeLayout,
      LinearLayout commentLayout, TextView likeCountText, TextView commentCountText,
      RelativeLayout bottomLayout, TextView titleText, TextView carText, TextView locationText,
      LinearLayout tagLayout, ImageView moreImage, LinearLayout footerLayout, FlowLayout flowLayout) {
    super(bindingComponent, root, localFieldCount);
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.avatarImage = avatarImage;
    this.picturesLayout = picturesLayout;
    this.likeLayout = likeLayout;
    this.commentLayout = commentLayout;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.carText = carText;
    this.locationText = locationText;
    this.tagLayout = tagLayout;
    this.moreImage = moreImage;
    this.footerLayout = footerLayout;
    this.flowLayout = flowLayout;
  }
  /**
   * Accepts null; storing the value and any rebind are up to the subclass.
   */
  public abstract void setCarFriend(@Nullable CarFriendModel.ListData carFriend);
  @Nullable
  public CarFriendModel.ListData getCarFriend() {
    return carFriend;
  }
  @NonNull
  public static ItemCarFriendDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemCarFriendDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return (ItemCarFriendDiscoverBinding)DataBindingUtil.inflate(inflater, R.layout.item_car_friend_discover, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemCarFriendDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemCarFriendDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching; add getRoot() to a container yourself.
    return (ItemCarFriendDiscoverBinding)DataBindingUtil.inflate(inflater, R.layout.item_car_friend_discover, null, false, bindingComponent);
  }
  public static ItemCarFriendDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemCarFriendDiscoverBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an item_car_friend_discover tree for the cast to hold.
    return (ItemCarFriendDiscoverBinding)bind(bindingComponent, view, R.layout.item_car_friend_discover);
  }
}
