/*
 * Gives typed access to the eleven views with ids in the item_discover_friend_roadbook layout.
 * These are the same seven fields as the activity item plus four more: a plain View and three
 * TextViews. The inflate overloads build the tree from that layout, and the bind overloads wrap an
 * existing root of it. Either way, the data-binding mapper constructs the concrete subclass, which
 * passes each found view to the protected constructor for storage in a final field.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public abstract class DiscoverFriendRoadbookBinding extends ViewDataBinding {
  // view holders
  @NonNull
  public final OvalImageView avatarOval;

  @NonNull
  public final TextView creatorNameView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final SimpleDraweeView discoverLogo;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView nameView;

  /**
   * Typed only as View, so callers get just the base View API. Narrowing it requires the field,
   * the constructor parameter and the subclass cast to change together.
   */
  @NonNull
  public final View roadGap;

  @NonNull
  public final TextView roadTime;

  @NonNull
  public final TextView roadTimeKey;

  @NonNull
  public final TextView roadTitle;

  /**
   * roadTime, roadTimeKey and roadTitle are adjacent TextView parameters. Swapping any two
   * compiles but shows their content in the wrong view.
   */
  protected DiscoverFriendRoadbookBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      OvalImageView avatarOval, TextView creatorNameView, TextView dateView,
      SimpleDraweeView discoverLogo, RelativeLayout headLayout, TextView infoView, TextView nameView,
      View roadGap, TextView roadTime, TextView roadTimeKey, TextView roadTitle) {
    super(bindingComponent, root, localFieldCount);
    this.avatarOval = avatarOval;
    this.creatorNameView = creatorNameView;
    this.dateView = dateView;
    this.discoverLogo = discoverLogo;
    this.headLayout = headLayout;
    this.infoView = infoView;
    this.nameView = nameView;
    this.roadGap = roadGap;
    this.roadTime = roadTime;
    this.roadTimeKey = roadTimeKey;
    this.roadTitle = roadTitle;
  }

  @NonNull
  public static DiscoverFriendRoadbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverFriendRoadbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the root is added to the given parent. When it is false the parent
    // only shapes the root's layout params.
    return DataBindingUtil.inflate(inflater, R.layout.item_discover_friend_roadbook, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DiscoverFriendRoadbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverFriendRoadbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_discover_friend_roadbook, null, false, bindingComponent);
  }

  public static DiscoverFriendRoadbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DiscoverFriendRoadbookBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated item_discover_friend_roadbook layout, and the
    // mapper's result is cast to this type.
    return (DiscoverFriendRoadbookBinding)bind(bindingComponent, view, R.layout.item_discover_friend_roadbook);
  }
}
